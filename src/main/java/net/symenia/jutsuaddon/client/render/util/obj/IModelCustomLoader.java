/*
 * Contract for turning a resource location into an IModelCustom; the load may fail with
 * IOException.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IModelCustomLoader
{
    IModelCustom loadInstance(ResourceLocation resource) throws IOException;
}
