// Stand-in for Brigadier's FloatArgumentType: a float within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min) {
        return floatArg(min, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    /**
     * Parses a whole space-split word with Float.parseFloat, so it accepts forms such as 1e3 that
     * Brigadier's StringReader parsing rejects.
     */
    @Override
    public Float parse(String word) throws CommandSyntaxException {
        float result;
        try {
            result = Float.parseFloat(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid float '" + word + "'");
        }
        if (result < this.minimum) {
            throw new CommandSyntaxException("Float must not be less than " + this.minimum + ", found " + result);
        }
        if (result > this.maximum) {
            throw new CommandSyntaxException("Float must not be more than " + this.maximum + ", found " + result);
        }
        return result;
    }
}
