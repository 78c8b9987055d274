/*
 * Loads OBJ resources through AdvancedModelLoader and checks what ObjModel parsed, and that a
 * broken, short or missing model gives null rather than an exception.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.minecraft.util.ResourceLocation;
import org.junit.Test;

public class ObjModelTest {
    @Test
    public void loadsVerticesAndFaces() {
        ObjModel model = (ObjModel) AdvancedModelLoader.loadModel(new ResourceLocation("jutsuaddon:models/square.obj"));
        assertEquals(4, model.vertices.size());
        assertArrayEquals(new double[] {1, 1, 0}, model.textureCoordinates.get(1), 0);
        assertEquals(2, model.faces.size());
        // Corners come out 0-based, with -1 for an absent slot: the second face mixes v/vt/vn,
        // v//vn and v/vt corners.
        assertArrayEquals(new int[][] {{0, 0, 0}, {2, -1, 0}, {3, 1, -1}}, model.faces.get(1));
    }

    @Test
    public void aMalformedOrMissingModelGivesNull() {
        assertNull(AdvancedModelLoader.loadModel(new ResourceLocation("jutsuaddon", "models/broken.obj")));
        assertNull(AdvancedModelLoader.loadModel(new ResourceLocation("jutsuaddon", "models/short.obj")));
        assertNull(AdvancedModelLoader.loadModel(new ResourceLocation("jutsuaddon", "models/missing.obj")));
    }
}
