/*
 * Stops a player from taking the item from a class_1734 slot when EquipmentRules.canCraft rejects
 * that stack for the player's PlayerClass. The check runs at the head of canTakeItems and only
 * ever forces false; in every other case the original method decides.
 */
package com.example.mazerunnerclasses.mixin;

import com.example.mazerunnerclasses.EquipmentRules;
import com.example.mazerunnerclasses.PlayerClass;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public class CraftingResultSlotMixin {
    @Inject(method = "canTakeItems", at = @At("HEAD"), cancellable = true)
    private void canTakeItems(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        // Ensure it's a real crafting result slot
        if (!((Object) this instanceof class_1734)) return;

        // Skip players without a class component
        if (!(player instanceof IPlayerClassComponent comp)) return;

        PlayerClass cls = comp.mazerunnerclasses$getPlayerClass();
        class_1799 stack = ((class_1734)(Object)this).method_7677();
        if (!EquipmentRules.canCraft(cls, stack)) {
            // On a cancellable callback, setting the return value cancels the rest of
            // canTakeItems, so none of its own checks run for a denied stack.
            cir.setReturnValue(false);
        }
    }
}
