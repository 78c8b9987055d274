/*
 * Fixed mod metadata strings. The two proxy constants spell out fully qualified class names, so
 * renaming or moving those proxy classes requires changing these strings too.
 */
package net.symenia.jutsuaddon.util;

public class Constants {

    public static final String NAME = "NarutoMod Jutsu Add-on by examplemodder";

    public static final String MOD_ID = "jutsuaddon";

    public static final String NARUTO_MOD_ID = "narutomod";

    public static final String COMMON_PROXY = "net.symenia.jutsuaddon.proxy.CommonProxy";

    public static final String CLIENT_PROXY = "net.symenia.jutsuaddon.proxy.ClientProxy";

    public static final String VERSION = "1.0";

}
