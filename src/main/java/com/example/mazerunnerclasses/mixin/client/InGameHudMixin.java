/*
 * Replaces the experience bar with a stamina bar whenever the client's player object implements
 * IPlayerClassComponent. The injection runs at the head of renderExperienceBar, cancels the
 * original drawing, and then draws a background strip with a filled strip over it whose width
 * follows the stamina fraction.
 */
package com.example.mazerunnerclasses.mixin.client;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {
    @Unique
    private static final class_2960 ICONS = class_2960.method_60655("minecraft", "textures/gui/icons.png");

    @Inject(method = "renderExperienceBar", at = @At("HEAD"), cancellable = true)
    public void renderExperienceBar(class_332 context, int x, CallbackInfo ci) {
        if (class_310.method_1551().field_1724 instanceof IPlayerClassComponent component) {
            // Cancelling before the check below means that a zero or negative maximum leaves no
            // bar at all rather than the original one.
            ci.cancel();
            
            float stamina = component.mazerunnerclasses$getStamina();
            float maxStamina = component.mazerunnerclasses$getMaxStamina();
            if (maxStamina <= 0) return;
            
            // The width scales to 183 and is truncated to an int, so 50 of 100 stamina gives 91. A
            // full bar gives 183, which the clamp below cuts to the 182-pixel strip.
            int filledWidth = (int)(stamina / maxStamina * 183.0F);
            int y = class_310.method_1551().method_22683().method_4502() - 32 + 3;
            
            // Draw background
            context.method_25302(ICONS, x, y, 0, 64, 182, 5);
            
            // Draw filled stamina
            if (filledWidth > 0) {
                 if (filledWidth > 182) filledWidth = 182;
                 context.method_25302(ICONS, x, y, 0, 69, filledWidth, 5);
            }
        }
    }
}
