// Stand-in for the host (Minecraft).
package net.minecraft;

/** CommandOutput: where a command's messages go. */
public interface class_2165 {
    void method_43496(class_2561 message);
}
