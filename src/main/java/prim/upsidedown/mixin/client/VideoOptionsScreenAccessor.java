/*
 * A client-only Mixin accessor that reads the private list field of the class_446 screen and
 * returns it as a class_353.
 */
package prim.upsidedown.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_353;
import net.minecraft.class_446;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_446.class)
public interface VideoOptionsScreenAccessor {
    @Accessor("list")
    class_353 getList();
}
