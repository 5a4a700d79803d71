/*
 * Sets up client-side rendering and sound: the vine renderer, the Demogorgon renderer and its
 * model layer, a looping-sound call made at the end of every client tick, and a receiver for the
 * packet that /resetvines sends.
 */
package prim.upsidedown;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;

import prim.upsidedown.render.DemogorgonModel;
import prim.upsidedown.render.ModModelLayers;
import prim.upsidedown.render.VineRenderer;

@Environment(EnvType.CLIENT)
public class PrimsUpsideDownModClient implements ClientModInitializer {
    /**
     * Same namespace and path as the server's dimension ids, written as a literal rather than
     * through MOD_ID.
     */
    public static final class_2960 UPSIDE_DOWN_EFFECTS = new class_2960("prims-upside-down-mod", "upsidedown");

    @Override
    public void onInitializeClient() {
        VineRenderer.register();
        EntityRendererRegistry.register(ModEntities.DEMOGORGON, DemogorgonRenderer::new);
        // Register model layer for the Demogorgon
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DEMOGORGON, DemogorgonModel::getTexturedModelData);
        // The client argument is ignored; the handler is called once per tick with no arguments.
        ClientTickEvents.END_CLIENT_TICK.register((tickClient) -> LoopingSoundHandler.playLoopingSound());
        // /resetvines: drop the vine cache on the client thread, so that the next frame builds it again.
        ClientPlayNetworking.registerGlobalReceiver(NetworkPackets.RESET_VINES_PACKET, (client, handler, buf, responseSender) -> client.execute(VineRenderer::resetVineCache));

    }
}
