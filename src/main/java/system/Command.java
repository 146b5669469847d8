package system;

// towerTypeがnullならそのマスのタワーを除去する
public record Command(FieldPoint fieldPoint, TowerType towerType) {
}
