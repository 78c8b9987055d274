package net.symenia.jutsuaddon.hooklib.asm;

/**
 * Shift and target in At only apply to METHOD_CALL.
 */
public enum InjectionPoint {
    /**
     * Put hook at start of the method
     */
    HEAD,
    /**
     * Put hook at end of the method
     */
    RETURN,
    /**
     * Put hook before or after every method call inside hooked method with
     * name matching {@link At#target()}
     */
    METHOD_CALL,
}
