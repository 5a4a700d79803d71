// Stand-in for the host (Fabric).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4587;
import net.minecraft.class_4597;

/** What one render frame hands to its listeners. */
public record WorldRenderContext(class_4587 matrixStack, class_4597 consumers) {
}
