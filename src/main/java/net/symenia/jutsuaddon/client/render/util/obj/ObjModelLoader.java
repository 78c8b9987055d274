/*
 * Builds an ObjModel from a resource, printing and swallowing format and IO errors.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public class ObjModelLoader implements IModelCustomLoader
{

    @Override
    public IModelCustom loadInstance(ResourceLocation resource)
    {
        try {
            return new ObjModel(resource);
        }
        catch (ModelFormatException | IOException e) {
            e.printStackTrace();
        }
        // Reached only when the constructor threw, so callers then receive null.
        return null;
    }
}
