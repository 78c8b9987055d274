/*
 * Immutable definition of one jutsu: an id and its three callbacks. JutsuManager creates one per
 * registerJutsu and looks callbacks up by id. Any callback may be null, because JutsuManager skips
 * null ones.
 */
package net.symenia.jutsuaddon.util;

public class Jutsu {
    private final String id;
    private final JutsuAction onActivate;
    private final JutsuAction onDeactivate;
    private final JutsuAction onTick;

    public Jutsu(String id, JutsuAction onActivate, JutsuAction onDeactivate, JutsuAction onTick) {
        this.id = id;
        this.onActivate = onActivate;
        this.onDeactivate = onDeactivate;
        this.onTick = onTick;
    }

    public String getId() {
        return id;
    }

    public JutsuAction getOnActivate() {
        return onActivate;
    }

    public JutsuAction getOnDeactivate() {
        return onDeactivate;
    }

    public JutsuAction getOnTick() {
        return onTick;
    }
}
