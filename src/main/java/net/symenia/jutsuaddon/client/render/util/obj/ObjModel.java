/*
 * Parses a Wavefront OBJ text resource from the class path into lists of vertices, texture
 * coordinates, normals and faces. The constructor sends v, vt and vn lines to parseNumbers and f
 * lines to parseFace. parseFace checks indices against the lists filled so far, so a face may only
 * name data from earlier lines. Parse errors from either method, NumberFormatException included,
 * become a ModelFormatException that names the line, its text and the path.
 */
package net.symenia.jutsuaddon.client.render.util.obj;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/**
 * A Wavefront OBJ model read from assets/<domain>/<path> on the class path.
 */
public class ObjModel implements IModelCustom
{
    public final List<double[]> vertices = new ArrayList<>();
    public final List<double[]> textureCoordinates = new ArrayList<>();
    public final List<double[]> normals = new ArrayList<>();
    /**
     * Each face holds its corners as {vertex, texture coordinate, normal}, 0-based, -1 where absent.
     */
    public final List<int[][]> faces = new ArrayList<>();

    public ObjModel(ResourceLocation resource) throws IOException
    {
        String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        InputStream stream = ObjModel.class.getClassLoader().getResourceAsStream(path);
        if (stream == null)
        {
            throw new FileNotFoundException(path);
        }

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)))
        {
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null)
            {
                lineNumber++;
                // Trimming first keeps leading blanks from producing an empty first word, so
                // words[0] is the statement keyword.
                String[] words = line.trim().split("\\s+");
                try
                {
                    // Blank lines, comments and other statements (o, g, s, mtllib, usemtl) are passed over.
                    switch (words[0])
                    {
                        case "v":
                            // Exactly three numbers: a v line with a fourth number is a format
                            // error.
                            vertices.add(parseNumbers(words, 3, 3));
                            break;
                        case "vt":
                            textureCoordinates.add(parseNumbers(words, 2, 3));
                            break;
                        case "vn":
                            normals.add(parseNumbers(words, 3, 3));
                            break;
                        case "f":
                            faces.add(parseFace(words));
                            break;
                        default:
                            break;
                    }
                }
                catch (IllegalArgumentException e)
                {
                    throw new ModelFormatException("Error parsing line " + lineNumber + " ('" + line + "') in model " + path, e);
                }
            }
        }
    }

    private static double[] parseNumbers(String[] words, int min, int max)
    {
        // words[0] is the keyword, so the count is words.length - 1; 'vt 0.5 1' has 2, within 2 to
        // 3.
        if (words.length - 1 < min || words.length - 1 > max)
        {
            throw new IllegalArgumentException("expected " + min + " to " + max + " numbers");
        }
        double[] numbers = new double[words.length - 1];
        for (int i = 0; i < numbers.length; i++)
        {
            numbers[i] = Double.parseDouble(words[i + 1]);
        }
        return numbers;
    }

    /**
     * Corners are v, v/vt, v//vn or v/vt/vn, as 1-based indices.
     */
    private int[][] parseFace(String[] words)
    {
        if (words.length < 4)
        {
            throw new IllegalArgumentException("a face needs three or more corners");
        }
        // Ordered to match the corner slots, so slot i is range-checked against lists[i].
        List<?>[] lists = {vertices, textureCoordinates, normals};
        int[][] corners = new int[words.length - 1][];
        for (int c = 0; c < corners.length; c++)
        {
            // The -1 limit keeps trailing empty strings: '1//3' gives ['1', '', '3'], and '1/2/'
            // gives three parts whose last is empty and fails to parse.
            String[] parts = words[c + 1].split("/", -1);
            if (parts.length > 3)
            {
                throw new IllegalArgumentException("too many indices in " + words[c + 1]);
            }
            corners[c] = new int[] {-1, -1, -1};
            for (int i = 0; i < parts.length; i++)
            {
                // Only the middle slot of a three-part corner may be empty; an empty part anywhere
                // else, as in '1/', reaches parseInt and fails.
                if (i == 1 && parts.length == 3 && parts[1].isEmpty())
                {
                    continue;
                }
                // Shifts from 1-based to 0-based: with two vt lines, '3/2' becomes {2, 1, -1}.
                corners[c][i] = Integer.parseInt(parts[i]) - 1;
                // File index 0, OBJ's negative relative indices and any index past the data read
                // so far are all rejected.
                if (corners[c][i] < 0 || corners[c][i] >= lists[i].size())
                {
                    throw new IllegalArgumentException("index " + parts[i] + " outside its list");
                }
            }
        }
        return corners;
    }
}
