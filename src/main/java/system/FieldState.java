package system;

// PLAIN: タワーを置けるマス、WALL: 置けないマス
public enum FieldState {
	PLAIN, WALL
}
