/*
 * Base class for players: the game hands the player a shared GameInfo through the package-private
 * setter, then asks it for each turn's commands.
 */
package system;

import java.util.List;

public abstract class AbstractPlayer {
	private GameInfo gameInfo;

	public AbstractPlayer(String playerName) {
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	// ゲームがプレイヤーにゲーム情報を渡す
	void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public abstract List<Command> getCommands();
}
