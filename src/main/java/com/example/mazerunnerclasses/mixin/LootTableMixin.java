/*
 * Adds bonus copies to the loot that class_52 generates, for a PlayerClass.SURVIVOR player
 * breaking a block in one of nine tags. The injected code runs after generateLoot returns and
 * reads the entity and block-state parameters from the loot context. It then rolls once per stack
 * against ModConfig.INSTANCE.survivorExtraDropChance and appends the stacks that pass to the same
 * returned list.
 */
package com.example.mazerunnerclasses.mixin;

import com.example.mazerunnerclasses.ModConfig;
import com.example.mazerunnerclasses.PlayerClass;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_47;
import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_52.class)
public class LootTableMixin {
    @Inject(method = "generateLoot(Lnet/minecraft/loot/context/LootContext;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;", at = @At("RETURN"))
    public void generateLoot(class_47 lootContext, CallbackInfoReturnable<ObjectArrayList<class_1799>> cir) {
        // Each parameter is checked with method_300 before method_296 reads it, so loot with no
        // entity or no block state is returned unchanged.
        if (lootContext.method_300(class_181.field_1226)) {
            class_1297 entity = lootContext.method_296(class_181.field_1226);
            if (entity instanceof class_1657 player) {
                // This cast needs every class_1657 to implement IPlayerClassComponent.
                IPlayerClassComponent classComp = (IPlayerClassComponent) player;
                PlayerClass cls = classComp.mazerunnerclasses$getPlayerClass();
                if (cls == PlayerClass.SURVIVOR && lootContext.method_300(class_181.field_1224)) {
                    class_2680 state = lootContext.method_296(class_181.field_1224);
                    // Only blocks in these tags can give bonus drops
                    if (state.method_26164(class_3481.field_20341)
                            || state.method_26164(class_3481.field_29193)
                            || state.method_26164(class_3481.field_28988)
                            || state.method_26164(class_3481.field_23062)
                            || state.method_26164(class_3481.field_28989)
                            || state.method_26164(class_3481.field_28990)
                            || state.method_26164(class_3481.field_28991)
                            || state.method_26164(class_3481.field_29194)
                            || state.method_26164(class_3481.field_29195)) {
                        // Each stack gets its own chance to be duplicated
                        ObjectArrayList<class_1799> loot = cir.getReturnValue();
                        // Copies are collected apart from loot and appended only after the loop,
                        // so each original stack is rolled exactly once and copies are never
                        // rolled again.
                        ObjectArrayList<class_1799> bonus = new ObjectArrayList<>();
                        // Each stack gets at most one copy: four stacks can grow to anywhere from
                        // four to eight.
                        for (class_1799 stack : loot) {
                            // Only double if the roll passes the configured chance
                            if (player.method_59922().method_43057() < ModConfig.INSTANCE.survivorExtraDropChance) {
                                bonus.add(stack.method_7972());
                            }
                        }
                        // The list returned by generateLoot is changed in place, so its caller
                        // gets the bonus stacks without a new return value being set.
                        loot.addAll(bonus);
                    }
                }
            }
        }
    }
}
