// Stand-in for the host (Minecraft).
package net.minecraft;

/** ParticleEffect. */
public interface class_2394 {
}
