package system;

// x: 列, y: 行 (どちらも0から)
public record FieldPoint(int x, int y) {
}
