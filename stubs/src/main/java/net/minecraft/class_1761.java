// Stand-in for the host (Minecraft).
package net.minecraft;

/** ItemGroup. */
public class class_1761 {
    /** ItemGroup.Entries. */
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
