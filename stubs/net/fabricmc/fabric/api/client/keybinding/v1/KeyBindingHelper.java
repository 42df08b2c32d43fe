// Stand-in for Fabric API's KeyBindingHelper: registers the binding with the stand-in keyboard.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /**
     * Fabric throws on a binding registered twice; this stub does not check.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_304.KEYS.add(keyBinding);
        return keyBinding;
    }
}
