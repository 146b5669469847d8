/*
 * Main.show maps these to letters by their declaration order.
 */
package system;

public enum TowerType {
	WEAKTOWER, STRONGTOWER, WIDERANGETOWER, BOMBTOWER
}
