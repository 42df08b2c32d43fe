// Stand-in for the game's Item: its default components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    final Map<class_9331<?>, Object> components = new HashMap<>();
}
