/*
 * Runs a tower-placing game from the command line. It reads a map file, then each turn adds the
 * income, applies the player's commands and prints the balance and the board. playTurn and execute
 * hold the rules, and show renders the board as text.
 */
package system;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import sample.SamplePlayerLv2;

// 使い方: java -cp target/classes system.Main <マップファイル> <ターン毎の収入> <ターン数>
public class Main {
	public static void main(String[] args) throws IOException {
		// Arguments in order are map path, income per turn and turn count; a missing or
		// non-numeric argument throws.
		GameInfo gameInfo = new GameInfo(new Field(Files.readAllLines(Path.of(args[0]))));
		AbstractPlayer player = new SamplePlayerLv2("SamplePlayerLv2");
		// This must run before playTurn, which reads the money and field through the player's
		// GameInfo.
		player.setGameInfo(gameInfo);
		int income = Integer.parseInt(args[1]);
		int turns = Integer.parseInt(args[2]);
		for (int turn = 1; turn <= turns; turn++) {
			playTurn(player, income);
			System.out.println("ターン" + turn + " 残高" + gameInfo.getMoney());
			System.out.print(show(gameInfo.getField()));
		}
	}

	// 収入を足し、プレイヤーのコマンドを順に実行する
	static void playTurn(AbstractPlayer player, int income) {
		GameInfo gameInfo = player.getGameInfo();
		// Income is added before the commands run, so it can be spent in the same turn.
		gameInfo.setMoney(gameInfo.getMoney() + income);
		for (Command command : player.getCommands()) {
			execute(gameInfo, command);
		}
	}

	// 建てられないコマンドは飛ばす。タワーの種類がnullなら除去する
	static void execute(GameInfo gameInfo, Command command) {
		Field field = gameInfo.getField();
		int x = command.fieldPoint().x();
		int y = command.fieldPoint().y();
		TowerType towerType = command.towerType();
		// Removal works on any square and refunds nothing.
		if (towerType == null) {
			field.setTowerTypeAt(x, y, null);
		} else if (field.getFieldStateAt(x, y) == FieldState.PLAIN && field.getTowerTypeAt(x, y) == null
				&& gameInfo.getCost(towerType) <= gameInfo.getMoney()) {
			// For example, with 40 money a STRONGTOWER leaves 10. An occupied square is skipped,
			// so replacing a tower takes a removal command first.
			gameInfo.setMoney(gameInfo.getMoney() - gameInfo.getCost(towerType));
			field.setTowerTypeAt(x, y, towerType);
		}
	}

	// W: WEAKTOWER, S: STRONGTOWER, R: WIDERANGETOWER, B: BOMBTOWER
	static String show(Field field) {
		StringBuilder text = new StringBuilder();
		for (int y = 0; y < field.getHeight(); y++) {
			for (int x = 0; x < field.getWidth(); x++) {
				TowerType towerType = field.getTowerTypeAt(x, y);
				if (towerType != null) {
					// The letter is picked by ordinal, so "WSRB" must follow TowerType's
					// declaration order.
					text.append("WSRB".charAt(towerType.ordinal()));
				} else {
					text.append(field.getFieldStateAt(x, y) == FieldState.PLAIN ? '.' : '#');
				}
			}
			text.append('\n');
		}
		return text.toString();
	}
}
