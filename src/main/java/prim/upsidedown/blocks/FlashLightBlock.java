/*
 * A see-through light block that takes itself away. Its state queries report it as not opaque and
 * not blocking vision, its placement check accepts any position, and it reports luminance 15. A
 * scheduled tick at its position replaces it with plain air.
 */
package prim.upsidedown.blocks;

import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2373;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class FlashLightBlock extends class_2373 {

    public FlashLightBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    // Transparency and other render overrides
    public boolean isOpaque(class_2680 state) { return false; } // Not opaque (for transparency)
    public boolean shouldBlockVision(class_2680 state, class_1922 world, class_2338 pos) { return false; }
    /**
     * Returns true without looking at neighbours, so the light can sit anywhere, even with no
     * supporting block.
     */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    public boolean method_9506(class_2680 state) { return false; }

    public int getLuminance(class_2680 state) {
        return 15;
    }


    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
    }

    // On a scheduled tick the light removes itself by turning into air
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.method_9588(state, world, pos, random);
        // Runs after the parent tick logic; the air default state then erases the light at this
        // position.
        world.method_8501(pos, class_2246.field_10124.method_9564());
    }
}
