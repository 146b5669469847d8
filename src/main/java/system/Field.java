/*
 * Builds a rectangular board from map text and keeps terrain and placed towers in two parallel
 * arrays indexed [y][x], while every accessor takes (x, y).
 */
package system;

import java.util.List;

public class Field {
	private final FieldState[][] states;
	private final TowerType[][] towers;

	// マップの一行がフィールドの一行: '.'はPLAIN、'#'はWALL
	public Field(List<String> map) {
		// Width comes from the first line, so an empty list fails here, and a shorter later line
		// fails in charAt.
		states = new FieldState[map.size()][map.get(0).length()];
		towers = new TowerType[getHeight()][getWidth()];
		for (int y = 0; y < getHeight(); y++) {
			for (int x = 0; x < getWidth(); x++) {
				// Any character other than '#' becomes PLAIN.
				states[y][x] = map.get(y).charAt(x) == '#' ? FieldState.WALL : FieldState.PLAIN;
			}
		}
	}

	public int getWidth() {
		return states[0].length;
	}

	public int getHeight() {
		return states.length;
	}

	public FieldState getFieldStateAt(int x, int y) {
		return states[y][x];
	}

	public TowerType getTowerTypeAt(int x, int y) {
		return towers[y][x];
	}

	void setTowerTypeAt(int x, int y, TowerType towerType) {
		towers[y][x] = towerType;
	}
}
