// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

/** AbstractBlock: the behaviour a block has unless it overrides it. */
public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.air ? class_259.method_1073() : class_259.method_1077();
    }

    /** Settings. */
    public static class class_2251 {
        public float hardness;
        public boolean toolRequired;
        public boolean collidable = true;
        public boolean opaque = true;
        public boolean air;
        public ToIntFunction<class_2680> luminance = state -> 0;
        public class_3610 fluid = class_3610.EMPTY;
        public Set<class_6862<class_2248>> tags = Set.of();

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /**
         * Air here also drops collision and opacity; the game's air() only marks the block as air.
         */
        public class_2251 method_26250() {
            this.air = true;
            return method_9634();
        }
    }

    /** AbstractBlockState. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        /**
         * The game looks tags up through the block's registry entry, not through its settings.
         */
        public boolean method_26164(class_6862<class_2248> tag) { return field_24739.field_23155.tags.contains(tag); }
        public int method_26213() { return field_24739.field_23155.luminance.applyAsInt(method_26233()); }
        public boolean method_26215() { return field_24739.field_23155.air; }
        public boolean method_26225() { return field_24739.field_23155.opaque; }
        public boolean method_51366() { return field_24739.field_23155.collidable; }
        public class_3610 method_26227() { return field_24739.field_23155.fluid; }
        public boolean method_26212(class_1922 world, class_2338 pos) { return method_26225(); }
        public boolean method_26234(class_1922 world, class_2338 pos) { return method_26225(); }
        public boolean method_26184(class_4538 world, class_2338 pos) { return true; }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return field_24739.method_9530(method_26233(), world, pos, class_3726.method_16194());
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.method_9549(method_26233(), world, pos, class_3726.method_16194());
        }

        /** The block's drop: its own item, unless it is air. */
        public List<class_1799> method_26189(class_8567.class_8568 builder) {
            class_1792 item = field_24739.method_8389();
            // The game rolls the block's loot table instead.
            return item == class_1802.field_8162 ? Collections.emptyList() : List.of(new class_1799(item));
        }
    }
}
