// Stand-in for the host (Minecraft).
package net.minecraft;

/** StructureAccessor. */
public abstract class class_5138 {
}
