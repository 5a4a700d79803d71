// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** BlockPos. */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338((int) Math.floor(pos.method_10216()), (int) Math.floor(pos.method_10214()), (int) Math.floor(pos.method_10215()));
    }

    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public long method_10063() { return asLong(x, y, z); }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    /**
     * Always returns a new position here; in Minecraft, a position that is not mutable returns
     * itself.
     */
    public class_2338 method_10062() { return new class_2338(x, y, z); }

    /** Walks every position of the box lazily, handing out one mutable position as the host does. */
    public static Iterable<class_2338> method_20437(class_2338 start, class_2338 end) {
        int minX = Math.min(start.x, end.x), minY = Math.min(start.y, end.y), minZ = Math.min(start.z, end.z);
        int maxX = Math.max(start.x, end.x), maxY = Math.max(start.y, end.y), maxZ = Math.max(start.z, end.z);
        return () -> new Iterator<>() {
            private final class_2339 cursor = new class_2339(minX - 1, minY, minZ);
            private boolean started;

            @Override
            public boolean hasNext() {
                return !started || cursor.x < maxX || cursor.y < maxY || cursor.z < maxZ;
            }

            @Override
            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                started = true;
                if (cursor.x < maxX) {
                    cursor.x++;
                } else if (cursor.y < maxY) {
                    cursor.x = minX;
                    cursor.y++;
                } else {
                    cursor.x = minX;
                    cursor.y = minY;
                    cursor.z++;
                }
                return cursor;
            }
        };
    }

    public static Stream<class_2338> method_29715(class_238 box) {
        class_2338 start = new class_2338((int) Math.floor(box.field_1323), (int) Math.floor(box.field_1322), (int) Math.floor(box.field_1321));
        class_2338 end = new class_2338((int) Math.floor(box.field_1320), (int) Math.floor(box.field_1325), (int) Math.floor(box.field_1324));
        return StreamSupport.stream(method_20437(start, end).spliterator(), false);
    }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }

    /** BlockPos.Mutable. */
    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339(double x, double y, double z) {
            super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public class_2339 method_33098(int y) {
            this.y = y;
            return this;
        }

        public class_2339 method_10098(class_2350 direction) {
            this.x += direction.method_10148();
            this.y += direction.method_10164();
            this.z += direction.method_10165();
            return this;
        }
    }
}
