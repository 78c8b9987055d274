package net.symenia.jutsuaddon.hooklib.asm;

/**
 * List of Hook priority values. Defined in same order as {@link net.minecraftforge.fml.common.eventhandler.EventPriority}
 *
 */
public enum HookPriority {
    /**
     * Keep this order, because each value's ordinal follows it.
     */
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
