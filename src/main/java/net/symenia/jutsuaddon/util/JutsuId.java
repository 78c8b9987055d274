/*
 * Jutsu id string that can be passed to JutsuManager's id-keyed methods.
 */
package net.symenia.jutsuaddon.util;

public class JutsuId {
    public final static String GENJUTSU = "genjutsu";
}
