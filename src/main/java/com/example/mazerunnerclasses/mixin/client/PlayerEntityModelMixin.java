/*
 * Widens and deepens the player model's body and limbs by the player's carried weight, injecting
 * at the tail of setAngles so it runs after the model's own posing. Weight comes from
 * IPlayerClassComponent, and ModConfig supplies the visual intensity and the maximum weight; with
 * no config loaded, nothing is touched. A weight that is not a positive finite number resets every
 * part's factors to 1 and the body offset to 0. Without that reset, values written on an earlier
 * call would stay on these fields.
 */
package com.example.mazerunnerclasses.mixin.client;

import com.example.mazerunnerclasses.ModConfig;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {
    public PlayerEntityModelMixin(class_630 root, boolean thinArms) {
        super(root);
    }

    // Scales the body and limbs by the player's carried weight after the vanilla pose is set
    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    public void setAngles(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (ModConfig.INSTANCE == null) return;
        
        // The model is generic over living entities, so only players carrying the component reach
        // the scaling.
        if (entity instanceof class_1657 player && player instanceof IPlayerClassComponent component) {
            float weight = component.mazerunnerclasses$getWeight();
            
            // Only apply scaling if weight is active/positive
            if (weight > 0 && !Float.isNaN(weight) && !Float.isInfinite(weight)) {
                // Width grows by 0.1 percent per unit of weight with no cap, so a weight of 200
                // gives 1.2.
                float widthScale = 1.0f + weight * 0.001f;
                
                float strength = ModConfig.INSTANCE.weightVisualIntensity;
                // Depth uses weight as a share of the configured maximum, capped at 1, so depth
                // never passes 1 + intensity. For example, weight 50 with maximum 100 and
                // intensity 0.4 gives a depth of 1.2. A maximum of 0 yields infinity, which the
                // cap turns into 1.
                float ratio = weight / ModConfig.INSTANCE.maxWeight;
                if (ratio > 1.0f) ratio = 1.0f;
                
                // Depth Scaling
                float depthScale = 1.0f + ratio * strength;
                
                // A NaN intensity or maximum weight from the config would otherwise pass straight
                // into the model.
                if (Float.isNaN(widthScale)) widthScale = 1.0f;
                if (Float.isNaN(depthScale)) depthScale = 1.0f;

                this.field_3391.field_37938 = widthScale;
                this.field_3391.field_37940 = depthScale;
                // The remaining factor is pinned to 1 on every call. The offset set next is 2 × (1
                // − depthScale), so a depth of 1.2 gives −0.4.
                this.field_3391.field_37939 = 1.0f;
                // Shift the body pivot with the added depth
                this.field_3391.field_3655 = 2.0f * (1.0f - depthScale);

                // Limbs share the body's uncapped width formula but keep the depth factor at 1, so
                // they widen without thickening.
                float limbWidth = 1.0f + weight * 0.001f;
                float limbThick = 1.0f;

                // Arms
                this.field_3401.field_37938 = limbWidth;
                this.field_3401.field_37940 = limbThick;
                this.field_3401.field_37939 = 1.0f;
                this.field_27433.field_37938 = limbWidth;
                this.field_27433.field_37940 = limbThick;
                this.field_27433.field_37939 = 1.0f;
                
                // Legs
                this.field_3392.field_37938 = limbWidth;
                this.field_3392.field_37940 = limbThick;
                this.field_3392.field_37939 = 1.0f;
                this.field_3397.field_37938 = limbWidth;
                this.field_3397.field_37940 = limbThick;
                this.field_3397.field_37939 = 1.0f;
                
            } else {
                // Reset if no weight
                this.field_3391.field_37938 = 1.0f;
                this.field_3391.field_37940 = 1.0f;
                this.field_3391.field_37939 = 1.0f;
                // Zeroing the offset undoes the pivot shift made in the weighted branch.
                this.field_3391.field_3655 = 0.0f;
                
                this.field_3401.field_37938 = 1.0f;
                this.field_3401.field_37940 = 1.0f;
                this.field_3401.field_37939 = 1.0f;
                this.field_27433.field_37938 = 1.0f;
                this.field_27433.field_37940 = 1.0f;
                this.field_27433.field_37939 = 1.0f;
                
                this.field_3392.field_37938 = 1.0f;
                this.field_3392.field_37940 = 1.0f;
                this.field_3392.field_37939 = 1.0f;
                this.field_3397.field_37938 = 1.0f;
                this.field_3397.field_37940 = 1.0f;
                this.field_3397.field_37939 = 1.0f;
            }
        }
    }
}
