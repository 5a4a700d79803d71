// Stand-in for the host (Minecraft).
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** PacketByteBuf: bytes written at the end and read from the front. */
public class class_2540 {
    private byte[] bytes = new byte[0];
    private int readerIndex;

    public class_2540 writeInt(int value) {
        int at = bytes.length;
        bytes = Arrays.copyOf(bytes, at + 4);
        ByteBuffer.wrap(bytes, at, 4).putInt(value);
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > bytes.length) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(4) exceeds writerIndex(" + bytes.length + ")");
        int value = ByteBuffer.wrap(bytes, readerIndex, 4).getInt();
        readerIndex += 4;
        return value;
    }

    public int readableBytes() { return bytes.length - readerIndex; }

    /** A copy with its own reader position, as a receiver gets it. */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.bytes = bytes.clone();
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return "[" + hex + "]";
    }
}
