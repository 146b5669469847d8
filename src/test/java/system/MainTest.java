/*
 * Drives SamplePlayerLv2 over small maps and compares the rendered board and the remaining money;
 * the last test calls execute directly to cover each skip case.
 */
package system;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import sample.SamplePlayerLv2;

class MainTest {
	/**
	 * Each line of the text block becomes one row of the field.
	 */
	static AbstractPlayer start(String map) {
		AbstractPlayer player = new SamplePlayerLv2("test");
		player.setGameInfo(new GameInfo(new Field(map.lines().toList())));
		return player;
	}

	@Test
	void weakTurnLaysLinesAndStopsWhenMoneyRunsOut() {
		AbstractPlayer player = start("""
				...........
				...........
				...........
				...........
				...........
				.........#.
				...........
				...........
				...........
				...........
				...........
				""");
		// The expected board holds 47 weak towers; at 10 each they cost 470 of the 490, leaving
		// the asserted 20.
		Main.playTurn(player, 490);
		assertEquals("""
				.W...W.....
				.W.W.W.WWW.
				.W.W.W.W...
				.W.W.W.WWWW
				.W.W.W.W...
				.W.W.W.WW#.
				.W.W.W.W...
				.W.W.W.WW..
				.W.W.W.W...
				.W.W.W.W...
				...W...W...
				""", Main.show(player.getGameInfo().getField()));
		assertEquals(20, player.getGameInfo().getMoney());
	}

	@Test
	void laterTurnsReplaceWeakTowersAndKeepStrongOnes() {
		AbstractPlayer player = start("...........\n".repeat(11));
		Field field = player.getGameInfo().getField();
		Main.playTurn(player, 600);
		Main.playTurn(player, 20);
		// Records column 1, rows 0 to 3, after two turns, so the third turn can be checked to
		// leave them unchanged.
		TowerType[] kept = new TowerType[4];
		for (int y = 0; y < 4; y++) {
			kept[y] = field.getTowerTypeAt(1, y);
		}
		Main.playTurn(player, 120);
		for (int y = 0; y < 10; y++) {
			TowerType towerType = field.getTowerTypeAt(1, y);
			if (y < 4) {
				assertEquals(kept[y], towerType);
			}
			// Rows 0 to 7 of column 1 must end with a non-weak tower, rows 8 and 9 with a weak
			// tower or none.
			assertEquals(y < 8, towerType != TowerType.WEAKTOWER && towerType != null, "row " + y);
		}
		assertEquals(0, player.getGameInfo().getMoney());
	}

	@Test
	void commandsThatCannotBeCarriedOutAreSkipped() {
		GameInfo gameInfo = new GameInfo(new Field(List.of(".#", "..")));
		Field field = gameInfo.getField();
		gameInfo.setMoney(40);
		// Weak at (0,0) leaves 30; strong there is skipped as occupied, weak on the wall is
		// skipped, bomb at (0,1) leaves 0, and the last weak lacks money.
		Main.execute(gameInfo, new Command(new FieldPoint(0, 0), TowerType.WEAKTOWER));
		Main.execute(gameInfo, new Command(new FieldPoint(0, 0), TowerType.STRONGTOWER));
		Main.execute(gameInfo, new Command(new FieldPoint(1, 0), TowerType.WEAKTOWER));
		Main.execute(gameInfo, new Command(new FieldPoint(0, 1), TowerType.BOMBTOWER));
		Main.execute(gameInfo, new Command(new FieldPoint(1, 1), TowerType.WEAKTOWER));
		assertEquals("W#\nB.\n", Main.show(field));
		assertEquals(0, gameInfo.getMoney());
		Main.execute(gameInfo, new Command(new FieldPoint(0, 0), null));
		assertNull(field.getTowerTypeAt(0, 0));
	}
}
