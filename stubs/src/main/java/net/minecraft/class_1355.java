// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** GoalSelector: runs the goals that can, by priority and control. */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> holders = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public boolean isRunning(Class<? extends class_1352> type) {
        return goals.stream().anyMatch(e -> e.running && type.isInstance(e.goal));
    }

    /**
     * Stops the goals that may not continue, starts the goals that can take their controls and ticks
     * the running ones; on the other ticks only those that tick every tick.
     */
    public void tick(boolean onlyEveryTickGoals) {
        if (!onlyEveryTickGoals) {
            for (Entry entry : goals) {
                if (entry.running && !entry.goal.method_6266()) stop(entry);
            }
            for (Entry entry : goals) {
                if (!entry.running && canTake(entry) && entry.goal.method_6264()) {
                    for (class_1352.class_4134 control : entry.goal.method_6271()) {
                        Entry holder = holders.get(control);
                        if (holder != null) stop(holder);
                        holders.put(control, entry);
                    }
                    entry.running = true;
                    entry.goal.method_6269();
                }
            }
        }
        for (Entry entry : List.copyOf(goals)) {
            if (entry.running && (!onlyEveryTickGoals || entry.goal.method_38846())) entry.goal.method_6268();
        }
    }

    /**
     * Minecraft also refuses a goal that uses a control the selector has disabled, but this stub
     * has no disabled controls.
     */
    private boolean canTake(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = holders.get(control);
            if (holder != null && (holder.priority <= entry.priority || !holder.goal.method_6267())) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        holders.values().removeIf(h -> h == entry);
        entry.goal.method_6270();
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
