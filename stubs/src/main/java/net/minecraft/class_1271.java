// Stand-in for the host (Minecraft).
package net.minecraft;

/** TypedActionResult. */
public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

}
