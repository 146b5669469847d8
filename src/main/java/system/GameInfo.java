/*
 * Holds the field and the player's money, which starts at zero; WEAKTOWER costs 10 and every other
 * type 30.
 */
package system;

public class GameInfo {
	private final Field field;
	private int money = 0;

	public GameInfo(Field field) {
		this.field = field;
	}

	public Field getField() {
		return field;
	}

	public int getMoney() {
		return money;
	}

	void setMoney(int money) {
		this.money = money;
	}

	public int getCost(TowerType towerType) {
		return towerType == TowerType.WEAKTOWER ? 10 : 30;
	}
}
