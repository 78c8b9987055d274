/*
 * Five modes for where a hooked method's return value comes from, or none.
 */
package net.symenia.jutsuaddon.hooklib.asm;

public enum ReturnValue {
    VOID,

    PRIMITIVE_CONSTANT,

    NULL,

    HOOK_RETURN_VALUE,

    ANOTHER_METHOD_RETURN_VALUE,
}
