/*
 * Gives every player a class, a stamina pool and a carried weight, kept as synced values in the
 * entity's data tracker and saved to and loaded from NBT under fixed keys. Each tick drains
 * stamina for boosting and for method_6101(), waits out a regen delay and then refills it, and
 * lowers weight while the player moves horizontally. The tick also keeps class and boost speed
 * modifiers in step, runs equipment checks where field_9236 is false, and copies the stamina ratio
 * into the experience bar. Jumps cost stamina, Survivor mining is scaled, and experience gain is
 * cancelled.
 */
package com.example.mazerunnerclasses.mixin;

import com.example.mazerunnerclasses.ClassBalance;
import com.example.mazerunnerclasses.EquipmentRules;
import com.example.mazerunnerclasses.MazeRunnerClasses;
import com.example.mazerunnerclasses.ModConfig;
import com.example.mazerunnerclasses.PlayerClass;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 implements IPlayerClassComponent {
    /**
     * Each key keeps one per-entity value in the data tracker, read and written through
     * method_5841(); all five get their defaults in initDataTracker below.
     */
    private static final class_2940<String> PLAYER_CLASS = class_2945.method_12791(class_1657.class, class_2943.field_13326);
    private static final class_2940<Float> STAMINA = class_2945.method_12791(class_1657.class, class_2943.field_13320);
    private static final class_2940<Float> WEIGHT = class_2945.method_12791(class_1657.class, class_2943.field_13320);
    private static final class_2940<Integer> REGEN_TIMER = class_2945.method_12791(class_1657.class, class_2943.field_13327);
    private static final class_2940<Boolean> WEIGHT_ASSIGNED = class_2945.method_12791(class_1657.class, class_2943.field_13323);

    /**
     * Fixed ids let each update remove the earlier modifier by id before adding a new one, so
     * repeated calls replace modifiers rather than stacking them.
     */
    private static final class_2960 CLASS_SPEED_ID = MazeRunnerClasses.id("class_speed_modifier");
    private static final class_2960 BOOST_SPEED_ID = MazeRunnerClasses.id("class_boost_modifier");
    private static final class_2960 WEIGHT_SPEED_ID = MazeRunnerClasses.id("weight_speed_modifier");
    private static final class_2960 CLASS_SCALE_ID = MazeRunnerClasses.id("class_scale_modifier");
    private static final class_2960 CLASS_DAMAGE_ID = MazeRunnerClasses.id("class_damage_modifier");
    private static final class_2960 CLASS_HEALTH_ID = MazeRunnerClasses.id("class_health_modifier");
    private static final class_2960 CLASS_ATTACK_SPEED_ID = MazeRunnerClasses.id("class_attack_speed_modifier");

    // Ordered to match armor inventory indices 0..3
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6166,
            class_1304.field_6172,
            class_1304.field_6174,
            class_1304.field_6169
    };

    /**
     * Last boost state handed to applyBoostModifier, so the speed attribute is only touched when
     * the state flips; it is a plain field, not tracked or saved.
     */
    @Unique
    private boolean mazerunnerclasses$boosting;
    /**
     * Horizontal velocity captured on the ground during a boost; the zero vector means nothing is
     * captured and no air override happens.
     */
    @Unique
    private class_243 mazerunnerclasses$boostVelocity = class_243.field_1353;
    /**
     * Written only through mazerunnerclasses$setBoostKeyActive and read by shouldBoost; not saved
     * to NBT.
     */
    @Unique
    private boolean mazerunnerclasses$boostKeyActive;

    /**
     * Needed so the class compiles against the superclass constructor it extends.
     */
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "initDataTracker(Lnet/minecraft/entity/data/DataTracker$Builder;)V", at = @At("TAIL"))
    protected void initDataTracker(class_2945.class_9222 builder, CallbackInfo ci) {
        // Stamina starts at 100, the same fallback getMaxStamina gives without config, and
        // WEIGHT_ASSIGNED false makes the first tick with the weight system on roll a weight.
        builder.method_56912(PLAYER_CLASS, PlayerClass.NONE.method_15434());
        builder.method_56912(STAMINA, 100.0f);
        builder.method_56912(WEIGHT, 0.0f);
        builder.method_56912(REGEN_TIMER, 0);
        builder.method_56912(WEIGHT_ASSIGNED, false);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    public void writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        // All five tracked values are written after the rest of the entity data, under the same
        // keys readCustomDataFromNbt looks for.
        nbt.method_10582("PlayerClass", this.method_5841().method_12789(PLAYER_CLASS));
        nbt.method_10548("Stamina", this.method_5841().method_12789(STAMINA));
        nbt.method_10548("Weight", this.method_5841().method_12789(WEIGHT));
        nbt.method_10569("RegenTimer", this.method_5841().method_12789(REGEN_TIMER));
        nbt.method_10556("WeightAssigned", this.method_5841().method_12789(WEIGHT_ASSIGNED));
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    public void readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        // Each key is applied only if present, so a save missing a key keeps the tracker default
        // for it.
        if (nbt.method_10545("PlayerClass")) {
            this.method_5841().method_12778(PLAYER_CLASS, nbt.method_10558("PlayerClass"));
        }
        if (nbt.method_10545("Stamina")) {
            this.method_5841().method_12778(STAMINA, nbt.method_10583("Stamina"));
        }
        if (nbt.method_10545("Weight")) {
            this.method_5841().method_12778(WEIGHT, nbt.method_10583("Weight"));
        }
        if (nbt.method_10545("RegenTimer")) {
            this.method_5841().method_12778(REGEN_TIMER, nbt.method_10550("RegenTimer"));
        }
        if (nbt.method_10545("WeightAssigned")) {
            this.method_5841().method_12778(WEIGHT_ASSIGNED, nbt.method_10577("WeightAssigned"));
        }
        // Loaded class and weight change speed, scale, damage, attack speed and max health, so the
        // modifiers are rebuilt from them here.
        updateAttributesForClass(this.mazerunnerclasses$getPlayerClass());
    }

    @Inject(method = "addExperience", at = @At("HEAD"), cancellable = true)
    public void addExperience(int experience, CallbackInfo ci) {
        // Cancelled at HEAD on every call, so no experience is ever added; tick reuses the bar for
        // stamina.
        ci.cancel();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        ModConfig config = ModConfig.INSTANCE;
        // Without a loaded config the whole tick is skipped: no stamina, weight, boost or
        // equipment handling.
        if (config == null) {
            return;
        }

        PlayerClass playerClass = this.mazerunnerclasses$getPlayerClass();

        if (config.enableWeightSystem && !this.mazerunnerclasses$isWeightAssigned()) {
            // A weight is rolled once; setWeight marks it assigned and that flag is saved, so it
            // is not rolled again after reload.
            this.assignSpawnWeight();
        }

        float currentStamina = this.mazerunnerclasses$getStamina();
        float maxStamina = this.mazerunnerclasses$getMaxStamina();
        float currentWeight = this.mazerunnerclasses$getWeight();
        // Kept to detect the tick on which weight drops from above zero to zero.
        float previousWeight = currentWeight;
        int regenTimer = this.method_5841().method_12789(REGEN_TIMER);

        boolean changed = false;
        boolean weightChanged = false;
        boolean isConsuming = false;

        // Boost drain is applied per tick; locals may go below zero here because setStamina clamps
        // only when the value is written.
        boolean boosting = this.shouldBoost(playerClass, currentStamina);
        if (boosting) {
            currentStamina -= ClassBalance.getSprintBoostDrain(playerClass);
            isConsuming = true;
            changed = true;
        }

        // Same check that mazerunnerclasses$isClimbing reports; it drains config.climbStaminaDrain
        // each tick it holds.
        if (this.method_6101()) {
            currentStamina -= config.climbStaminaDrain;
            isConsuming = true;
            changed = true;
            if (currentStamina <= 0.0f) {
                // Out of stamina while climbing: force a slide down
                class_243 velocity = this.method_18798();
                // Math.min keeps any faster fall but forces at least 0.2 downward, so a player
                // with no stamina cannot hold position.
                double y = Math.min(velocity.field_1351, -0.2);
                this.method_18800(velocity.field_1352, y, velocity.field_1350);
                this.field_6007 = true;
            }
        }

        if (isConsuming) {
            // Each consuming tick restarts the delay: 60 ticks when stamina ran out, otherwise
            // staminaRegenDelayTicks. With a delay of 20 and 5 stamina left, the timer becomes 20;
            // with 0 left it becomes 60.
            regenTimer = currentStamina <= 0.0f ? 60 : config.staminaRegenDelayTicks;
            this.method_5841().method_12778(REGEN_TIMER, regenTimer);
        } else if (regenTimer > 0) {
            // Counts down one per non-consuming tick; on the tick it reaches 0 the check below
            // already lets regen happen.
            regenTimer--;
            this.method_5841().method_12778(REGEN_TIMER, regenTimer);
        }

        // Regen is base, plus lightWeightRegenBonus under weight 20, times
        // stationaryRegenMultiplier when method_1027() of velocity is below 0.001. With base 1,
        // bonus 0.5 and multiplier 2, a light player standing still gains 3 per tick.
        if (!isConsuming && regenTimer <= 0 && currentStamina < maxStamina) {
            float regen = config.baseStaminaRegen;
            if (currentWeight < 20.0f) {
                regen += config.lightWeightRegenBonus;
            }
            if (this.method_18798().method_1027() < 0.001d) {
                regen *= config.stationaryRegenMultiplier;
            }
            currentStamina += regen;
            changed = true;
        }

        // Weight only drops while isMovingForWeightLoss holds and is floored at zero.
        if (config.enableWeightSystem && currentWeight > 0.0f && this.isMovingForWeightLoss()) {
            currentWeight -= config.weightLossRate;
            if (currentWeight < 0.0f)
                currentWeight = 0.0f;
            weightChanged = true;
        }

        // Caps stored weight to config.maxWeight, which also lowers a saved value if the limit was
        // reduced.
        if (currentWeight > config.maxWeight) {
            currentWeight = config.maxWeight;
            weightChanged = true;
        }

        if (changed) {
            // setStamina clamps to the range 0 to max, so a negative local ends as 0.
            this.mazerunnerclasses$setStamina(currentStamina);
        }
        if (weightChanged) {
            this.mazerunnerclasses$setWeight(currentWeight);
            // The speed penalty is recomputed only on ticks where field_6012 is a multiple of 20,
            // so movement speed follows weight loss in steps rather than every tick.
            if (this.field_6012 % 20 == 0) {
                this.updateAttributesForClass(playerClass);
            }
            // Runs once, when weight crosses from positive to zero.
            if (previousWeight > 0.0f && currentWeight <= 0.0f) {
                this.playWeightZeroEffects();
            }
        }

        // Uses the unclamped local, so any value at or below zero calls method_5728(false) and
        // drops the boost, which the next call then removes.
        if (currentStamina <= 0.0f) {
            this.method_5728(false);
            boosting = false;
        }

        // Must run every tick: applyBoostModifier compares against the stored state and
        // applyBoostAirControl resets captured velocity when not boosting.
        this.applyBoostModifier(playerClass, boosting);
        this.applyBoostAirControl(config, boosting);

        if (!this.method_37908().field_9236) {
            this.enforceEquipmentRestrictions(playerClass);
        }

        // The experience bar is used as a stamina display
        class_1657 self = (class_1657) (Object) this;
        // field_7520 is zeroed on every tick.
        self.field_7520 = 0;

        // The ratio is capped at 0.999: 150 of 150 gives 1.0, shown as 0.999; 75 of 150 gives 0.5.
        // A non-positive max shows an empty bar and avoids dividing by zero.
        if (maxStamina > 0.0f) {
            float ratio = currentStamina / maxStamina;
            if (ratio > 0.999f)
                ratio = 0.999f;
            self.field_7510 = ratio;
        } else {
            self.field_7510 = 0.0f;
        }
    }

    @Inject(method = "jump", at = @At("HEAD"), cancellable = true)
    public void onJump(CallbackInfo ci) {
        // Without config the jump proceeds untouched.
        if (ModConfig.INSTANCE == null) {
            return;
        }

        float current = this.mazerunnerclasses$getStamina();
        // A jump is only blocked at or below zero; with 3 stamina and a cost of 10 the jump
        // happens and setStamina clamps the result to 0.
        if (current <= 0.0f) {
            ci.cancel();
            return;
        }
        float cost = ModConfig.INSTANCE.jumpStaminaCost;
        this.mazerunnerclasses$setStamina(current - cost);

        // A jump restarts the regen delay just as consuming stamina in tick does.
        this.method_5841().method_12778(REGEN_TIMER, ModConfig.INSTANCE.staminaRegenDelayTicks);
    }

    @Inject(method = "getBlockBreakingSpeed", at = @At("RETURN"), cancellable = true)
    public void getBlockBreakingSpeed(class_2680 block, CallbackInfoReturnable<Float> cir) {
        if (ModConfig.INSTANCE == null) {
            return;
        }

        // Scales the already computed result for Survivor only; a vanilla 2.0 with multiplier 1.5
        // returns 3.0.
        if (this.mazerunnerclasses$getPlayerClass() == PlayerClass.SURVIVOR) {
            cir.setReturnValue(cir.getReturnValue() * ModConfig.INSTANCE.survivorMiningSpeedMultiplier);
        }
    }

    @Override
    public PlayerClass mazerunnerclasses$getPlayerClass() {
        // The class is stored as a string and converted back with PlayerClass.fromString on every
        // read.
        return PlayerClass.fromString(this.method_5841().method_12789(PLAYER_CLASS));
    }

    @Override
    public void mazerunnerclasses$setPlayerClass(PlayerClass playerClass) {
        // The class is stored before the config check, so the choice sticks even without config;
        // setting it first also makes getMaxStamina below use the new class.
        this.method_5841().method_12778(PLAYER_CLASS, playerClass.method_15434());
        if (ModConfig.INSTANCE == null) {
            return;
        }
        this.updateAttributesForClass(playerClass);
        // Changing class refills stamina to the new class's maximum.
        this.mazerunnerclasses$setStamina(this.mazerunnerclasses$getMaxStamina());
    }

    @Override
    public float mazerunnerclasses$getStamina() {
        return this.method_5841().method_12789(STAMINA);
    }

    @Override
    public void mazerunnerclasses$setStamina(float stamina) {
        // With a maximum of 100, 120 is stored as 100 and -5 as 0.
        this.method_5841().method_12778(STAMINA, Math.max(0.0f, Math.min(stamina, this.mazerunnerclasses$getMaxStamina())));
    }

    @Override
    public float mazerunnerclasses$getMaxStamina() {
        if (ModConfig.INSTANCE == null) {
            // Matches the tracker default so stamina starts full when no config is loaded.
            return 100.0f;
        }
        return ClassBalance.getMaxStamina(this.mazerunnerclasses$getPlayerClass());
    }

    @Override
    public float mazerunnerclasses$getWeight() {
        return this.method_5841().method_12789(WEIGHT);
    }

    @Override
    public void mazerunnerclasses$setWeight(float weight) {
        // No clamping here; tick caps the value. Marking it assigned on every write stops any
        // later roll, including after weight loss.
        this.method_5841().method_12778(WEIGHT, weight);
        this.method_5841().method_12778(WEIGHT_ASSIGNED, true);
    }

    @Override
    public boolean mazerunnerclasses$isBoostKeyActive() {
        return this.mazerunnerclasses$boostKeyActive;
    }

    @Override
    public void mazerunnerclasses$setBoostKeyActive(boolean active) {
        this.mazerunnerclasses$boostKeyActive = active;
    }

    @Override
    public boolean mazerunnerclasses$isClimbing() {
        return this.method_6101();
    }

    @Override
    public void mazerunnerclasses$setClimbing(boolean climbing) {
    }

    /**
     * Each attribute that exists is stripped of this class's modifier by id and given a new one
     * only when its value is non-zero. Speed uses operation field_6330; the others use field_6328.
     */
    private void updateAttributesForClass(PlayerClass playerClass) {
        if (ModConfig.INSTANCE == null) {
            return;
        }

        class_1324 speed = this.method_5996(class_5134.field_23719);
        class_1324 scale = this.method_5996(class_5134.field_47760);
        class_1324 damage = this.method_5996(class_5134.field_23721);
        class_1324 health = this.method_5996(class_5134.field_23716);
        class_1324 attackSpeed = this.method_5996(class_5134.field_23723);

        float currentWeight = this.mazerunnerclasses$getWeight();

        if (speed != null) {
            // Removing WEIGHT_SPEED_ID clears any modifier under that id; the weight penalty is
            // folded into the class speed value instead.
            speed.method_6200(CLASS_SPEED_ID);
            speed.method_6200(WEIGHT_SPEED_ID);
            double speedVal = ClassBalance.getBaseSpeed(playerClass);

            double weightPenalty = ModConfig.INSTANCE.enableWeightSystem
                    ? currentWeight * ModConfig.INSTANCE.weightSpeedPenalty
                    : 0.0;
            // Base 0.02 with weight 10 and penalty 0.001 gives 0.02 - 0.01 = 0.01.
            speedVal -= weightPenalty;

            // A net zero, such as base 0.01 minus penalty 0.01, leaves no speed modifier at all.
            if (speedVal != 0.0) {
                speed.method_26837(new class_1322(CLASS_SPEED_ID, speedVal,
                        class_1322.class_1323.field_6330));
            }
        }

        if (scale != null) {
            scale.method_6200(CLASS_SCALE_ID);
            double scaleVal = ClassBalance.getScaleModifier(playerClass);
            if (scaleVal != 0.0)
                scale.method_26837(new class_1322(CLASS_SCALE_ID, scaleVal,
                        class_1322.class_1323.field_6328));
        }

        if (damage != null) {
            damage.method_6200(CLASS_DAMAGE_ID);
            double damageVal = ClassBalance.getDamageModifier(playerClass);
            if (damageVal != 0.0)
                damage.method_26837(new class_1322(CLASS_DAMAGE_ID, damageVal,
                        class_1322.class_1323.field_6328));
        }

        if (attackSpeed != null) {
            attackSpeed.method_6200(CLASS_ATTACK_SPEED_ID);
            double attackSpeedVal = ClassBalance.getAttackSpeedModifier(playerClass);
            if (attackSpeedVal != 0.0)
                attackSpeed.method_26837(new class_1322(CLASS_ATTACK_SPEED_ID, attackSpeedVal,
                        class_1322.class_1323.field_6328));
        }

        if (health != null) {
            health.method_6200(CLASS_HEALTH_ID);
            // Offset from 20, so a class with 26 max health gets +6 and a class with 20 gets no
            // modifier.
            double healthVal = ClassBalance.getMaxHealth(playerClass) - 20.0;
            if (healthVal != 0.0)
                health.method_26837(new class_1322(CLASS_HEALTH_ID, healthVal,
                        class_1322.class_1323.field_6328));
            // After max health drops, current health is lowered to the new maximum.
            if (this.method_6032() > this.method_6063())
                this.method_6033(this.method_6063());
        }
    }

    private boolean mazerunnerclasses$isWeightAssigned() {
        return this.method_5841().method_12789(WEIGHT_ASSIGNED);
    }

    private void assignSpawnWeight() {
        float weight = this.rollWeight();
        this.mazerunnerclasses$setWeight(weight);
        this.method_5841().method_12778(WEIGHT_ASSIGNED, true);
        // Attributes are rebuilt right away so the new weight's speed penalty applies without
        // waiting for the 20-tick cadence in tick.
        this.updateAttributesForClass(this.mazerunnerclasses$getPlayerClass());
    }

    private float rollWeight() {
        // Negative chances count as 0, and if all are 0 weight is 0. With chances 0.5, 0.3 and
        // 0.2, a scaled draw of 0.6 is not below 0.5 but is below 0.8, so a medium weight is
        // rolled.
        float lightChance = Math.max(0.0f, ModConfig.INSTANCE.weightLightChance);
        float mediumChance = Math.max(0.0f, ModConfig.INSTANCE.weightMediumChance);
        float heavyChance = Math.max(0.0f, ModConfig.INSTANCE.weightHeavyChance);
        float total = lightChance + mediumChance + heavyChance;
        if (total <= 0.0f) {
            return 0.0f;
        }

        // The draw is scaled by total, so chances need not add up to 1; with 2, 1 and 1 it is
        // scaled by 4.
        float roll = this.method_59922().method_43057() * total;
        if (roll < lightChance) {
            return randomInRange(ModConfig.INSTANCE.weightLightMin, ModConfig.INSTANCE.weightLightMax);
        }
        if (roll < lightChance + mediumChance) {
            return randomInRange(ModConfig.INSTANCE.weightMediumMin, ModConfig.INSTANCE.weightMediumMax);
        }
        return randomInRange(ModConfig.INSTANCE.weightHeavyMin, ModConfig.INSTANCE.weightHeavyMax);
    }

    private float randomInRange(float min, float max) {
        // Reversed bounds are swapped, so min 30 and max 10 draw between 10 and 30; the result is
        // clamped to 0 through config.maxWeight.
        float low = Math.min(min, max);
        float high = Math.max(min, max);
        float value = low + this.method_59922().method_43057() * (high - low);
        if (value < 0.0f)
            value = 0.0f;
        if (value > ModConfig.INSTANCE.maxWeight)
            value = ModConfig.INSTANCE.maxWeight;
        return value;
    }

    private boolean isMovingForWeightLoss() {
        // Only horizontal movement since the previous tick counts; the squared threshold 0.00001
        // is about 0.0032 blocks per tick, and vertical motion alone never lowers weight.
        double dX = this.method_23317() - this.field_6014;
        double dZ = this.method_23321() - this.field_5969;
        return dX * dX + dZ * dZ > 0.00001d;
    }

    private void playWeightZeroEffects() {
        // Only for class_3222 instances: one sound and 5 particles half a block above the player's
        // position.
        if ((Object) this instanceof class_3222 player) {
            player.method_17356(class_3417.field_14627, class_3419.field_15248, 0.4f, 1.6f);
            player.method_51469().method_14166(player, class_2398.field_11211,
                    false,
                    player.method_23317(), player.method_23318() + 0.5, player.method_23321(),
                    5,
                    0.2, 0.2, 0.2,
                    0.0);
        }
    }

    private boolean shouldBoost(PlayerClass playerClass, float currentStamina) {
        // Boosting needs a class other than NONE, the key held, method_5624() true and stamina
        // above zero.
        return playerClass != PlayerClass.NONE
                && this.mazerunnerclasses$boostKeyActive
                && this.method_5624()
                && currentStamina > 0.0f;
    }

    private void applyBoostModifier(PlayerClass playerClass, boolean boosting) {
        if (this.mazerunnerclasses$boosting == boosting) {
            return;
        }
        // The new state is recorded before the attribute null check, so a missing attribute does
        // not cause repeated attempts.
        this.mazerunnerclasses$boosting = boosting;
        class_1324 speed = this.method_5996(class_5134.field_23719);
        if (speed == null) {
            return;
        }
        speed.method_6200(BOOST_SPEED_ID);
        if (boosting) {
            double boost = ClassBalance.getSprintBoost(playerClass);
            if (ModConfig.INSTANCE != null && ModConfig.INSTANCE.enableWeightSystem) {
                float currentWeight = this.mazerunnerclasses$getWeight();
                double weightPenalty = currentWeight * ModConfig.INSTANCE.weightSpeedPenalty;
                // Adding the weight penalty back cancels the weight part of the class speed value
                // while boosting. Weight 10 with penalty 0.001 adds 0.01 to the sprint boost;
                // weight is read only when the boost starts.
                boost += weightPenalty;
            }
            if (boost != 0.0) {
                speed.method_26837(new class_1322(BOOST_SPEED_ID, boost,
                        class_1322.class_1323.field_6330));
            }
        }
    }

    private void applyBoostAirControl(ModConfig config, boolean boosting) {
        // Captured velocity is cleared whenever the player is not boosting or air control is
        // allowed.
        if (!boosting || config.allowAirControlDuringBoost) {
            this.mazerunnerclasses$boostVelocity = class_243.field_1353;
            return;
        }
        if (this.method_24828()) {
            // On the ground the horizontal velocity is captured each tick, with y dropped.
            this.mazerunnerclasses$boostVelocity = new class_243(this.method_18798().field_1352, 0.0, this.method_18798().field_1350);
            return;
        }

        // In the air: keep the horizontal velocity captured on the ground
        class_243 current = this.method_18798();
        // A boost started in the air has nothing captured, so the player's own velocity is left
        // alone.
        if (this.mazerunnerclasses$boostVelocity.method_1027() > 0.0) {
            this.method_18800(this.mazerunnerclasses$boostVelocity.field_1352, current.field_1351,
                    this.mazerunnerclasses$boostVelocity.field_1350);
            this.field_6007 = true;
        }
    }

    private void enforceEquipmentRestrictions(PlayerClass playerClass) {
        if ((Object) this instanceof class_1657 player) {
            class_1661 inventory = player.method_31548();

            class_1799 mainHand = player.method_6047();
            // Disallowed hand items are moved out of the hand; empty stacks are skipped in
            // moveFromHand.
            if (EquipmentRules.shouldMoveFromHand(playerClass, mainHand, class_1304.field_6173)) {
                this.moveFromHand(player, inventory, mainHand, class_1268.field_5808);
            }

            class_1799 offHand = player.method_6079();
            if (EquipmentRules.shouldMoveFromHand(playerClass, offHand, class_1304.field_6171)) {
                this.moveFromHand(player, inventory, offHand, class_1268.field_5810);
            }

            for (int i = 0; i < ARMOR_SLOTS.length; i++) {
                class_1304 slot = ARMOR_SLOTS[i];
                // Index i reads the armor inventory position that matches ARMOR_SLOTS[i].
                class_1799 armor = inventory.method_7372(i);
                if (!EquipmentRules.canUseItem(playerClass, armor, slot)) {
                    // The slot is cleared before the same stack is passed to method_7328, so the
                    // item is not held in two places.
                    player.method_5673(slot, class_1799.field_8037);
                    player.method_7328(armor, true);
                }
            }
        }
    }

    private void moveFromHand(class_1657 player, class_1661 inventory, class_1799 stack, class_1268 hand) {
        if (stack.method_7960()) {
            return;
        }
        // The hand is emptied first, then the stack that was in it is passed to method_7328.
        player.method_6122(hand, class_1799.field_8037);
        player.method_7328(stack, true);
    }
}
