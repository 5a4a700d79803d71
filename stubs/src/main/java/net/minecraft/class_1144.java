// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** SoundManager: what was played and what is playing; a sound that does not repeat ends at the next tick. */
public class class_1144 {
    public final List<class_1113> played = new ArrayList<>();
    private final Set<class_1113> playing = new LinkedHashSet<>();

    public void method_4873(class_1113 sound) {
        played.add(sound);
        playing.add(sound);
    }

    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
    public void method_4870(class_1113 sound) { playing.remove(sound); }
    public Set<class_1113> playing() { return playing; }

    void tick() {
        playing.removeIf(sound -> !sound.method_4786());
    }
}
