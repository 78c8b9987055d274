/*
 * Static entry point that loads custom models through one shared ObjModelLoader, and returns null
 * when the load fails.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
    public static ObjModelLoader ObjLoader = new ObjModelLoader();
    public static IModelCustom loadModel(ResourceLocation res)
    {
        return ObjLoader.loadInstance(res);
    }
}
