// Stand-in for the host (Minecraft).
package net.minecraft;

/** SwordItem. */
public class class_1829 extends class_1831 {
    private final float attackDamage;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        // Minecraft adds the material's damage; attackSpeed is dropped.
        this.attackDamage = attackDamage;
    }

}
