// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** LightingProvider: the stand-in computes no light; it keeps, in order, the blocks it was asked to check. */
public class class_3568 {
    public final List<class_2338> checked = new ArrayList<>();

    public void method_15513(class_2338 pos) {
        checked.add(pos.method_10062());
    }
}
