/*
 * Exposes the chunk storage's private entryIterator method through a Mixin invoker, so other code
 * can walk its class_3193 entries.
 */
package prim.upsidedown.mixin;

import net.minecraft.class_3193;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3898.class)
public interface ThreadedAnvilChunkStorageAccessor {
    @Invoker("entryIterator")
    Iterable<class_3193> invokeEntryIterator();
}
