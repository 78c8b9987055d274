package net.symenia.jutsuaddon.hooklib.asm;

public enum Shift {
    BEFORE,
    AFTER,
    /**
     * Works only for {@link InjectionPoint#METHOD_CALL}. Replaces the targeted
     * method call with the hook method call.
     */
    INSTEAD;

    public static Shift valueOfNullable(String shift) {
        // Null gives AFTER, the same default as At; an unknown name throws
        // IllegalArgumentException.
        return shift == null ? AFTER : Shift.valueOf(shift);
    }
}
