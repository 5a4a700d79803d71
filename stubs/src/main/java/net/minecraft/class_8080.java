// Stand-in for the host (Minecraft).
package net.minecraft;

/** LimbAnimator. */
public class class_8080 {
    private float speed;

    public void method_48568(float speed, float multiplier) { this.speed += (speed - this.speed) * multiplier; }
}
