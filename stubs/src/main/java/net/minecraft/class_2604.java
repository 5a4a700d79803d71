// Stand-in for the host (Minecraft).
package net.minecraft;

/** EntitySpawnS2CPacket: where the client is told an entity appeared. */
public record class_2604(int id, double x, double y, double z, float pitch, float yaw) {
    public class_2604(class_1297 entity) {
        this(entity.method_5628(), entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36455(), entity.method_36454());
    }
}
