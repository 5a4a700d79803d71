// Stand-in for the host (Minecraft).
package net.minecraft;

/** VerticalBlockSample: the block states of a column from a start y. */
public class class_4966 {
    private final int startY;
    private final class_2680[] states;

    public class_4966(int startY, class_2680[] states) {
        this.startY = startY;
        this.states = states;
    }
}
