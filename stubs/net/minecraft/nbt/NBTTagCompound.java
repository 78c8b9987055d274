// Stand-in for Minecraft's NBTTagCompound, holding booleans only.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Boolean> tagMap = new HashMap<>();

    public boolean func_74767_n(String key) {
        return tagMap.getOrDefault(key, false);
    }

    public void func_74757_a(String key, boolean value) {
        tagMap.put(key, value);
    }
}
