// Stand-in for the host (Minecraft).
package net.minecraft;

/** LivingEntityRenderer: draws its model with the entity's texture. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected M field_4737;

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }


    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Limb swing and head yaw stay zero, and no body rotation or flip is applied, unlike the
        // host.
        field_4737.method_2819(entity, 0, 0, entity.field_6012 + tickDelta, 0, entity.method_36455());
        class_4588 vertices = vertexConsumers.getBuffer(field_4737.method_23500(method_3931(entity)));
        field_4737.method_2828(matrices, vertices, light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        matrices.method_22909();
    }
}
