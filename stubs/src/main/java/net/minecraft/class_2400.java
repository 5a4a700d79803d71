// Stand-in for the host (Minecraft).
package net.minecraft;

/** DefaultParticleType. */
public record class_2400(String name) implements class_2394 {
}
