/*
 * Unchecked exception carrying a message and the failure beneath it; ObjModel wraps each per-line
 * parse error in one.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

/**
 * Thrown when model data doesn't parse.
 */
public class ModelFormatException extends RuntimeException
{
    public ModelFormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
