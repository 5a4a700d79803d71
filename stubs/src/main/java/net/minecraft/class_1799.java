// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** ItemStack. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_1887, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return count <= 0 ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public int method_7919() { return damage; }
    public int method_7936() { return item.method_7841(); }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }

    /** Uses the stack's item in the hand. */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /** Wears the stack; at its maximum it breaks: the callback runs and the stack empties. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (method_7936() <= 0) return;
        // Minecraft skips creative players and lets Unbreaking cancel points, while the stub adds
        // the full amount.
        damage += amount;
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            count--;
            damage = 0;
        }
    }

    @Override
    public String toString() { return count + " " + method_7909(); }
}
