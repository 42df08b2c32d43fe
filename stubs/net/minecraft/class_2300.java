// Stand-in for the game's EntitySelector: a player's name, @a or @s.
package net.minecraft;

import java.util.List;

public class class_2300 {
    private final String selector;

    public class_2300(String selector) {
        this.selector = selector;
    }

    public List<class_3222> method_9813(class_2168 source) {
        List<class_3222> players = source.method_9211().method_3760().method_14571();
        return switch (this.selector) {
            case "@a" -> players;
            case "@s" -> source.method_44023() == null ? List.of() : List.of(source.method_44023());
            // Other selectors, such as @p or @r, are matched as plain names here, unlike the game.
            default -> players.stream().filter(player -> player.method_5477().getString().equals(this.selector)).toList();
        };
    }
}
