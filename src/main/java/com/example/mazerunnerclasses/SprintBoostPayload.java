/*
 * Wraps a single boolean, active, as a payload under the ID built by
 * MazeRunnerClasses.id("sprint_boost"); CODEC encodes and decodes that boolean through
 * class_9135.field_48547 and rebuilds the record with its constructor, and method_56479 returns
 * the shared ID.
 */
package com.example.mazerunnerclasses;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SprintBoostPayload(boolean active) implements class_8710 {
    public static final class_8710.class_9154<SprintBoostPayload> ID =
        new class_8710.class_9154<>(MazeRunnerClasses.id("sprint_boost"));

    public static final class_9139<class_9129, SprintBoostPayload> CODEC =
        class_9139.method_56434(
            class_9135.field_48547,
            SprintBoostPayload::active,
            SprintBoostPayload::new
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
