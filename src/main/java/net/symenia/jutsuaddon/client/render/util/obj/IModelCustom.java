/*
 * Declares no methods; it only gives loaded models, such as ObjModel, a shared type.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

public interface IModelCustom
{
}
