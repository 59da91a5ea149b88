// Stand-in for libGDX's TextureAtlas: reads the text atlas format, a page image and then its named regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    private final Map<String, TextureRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle file) {
        Texture page = null;
        String name = null;
        boolean newPage = true;
        for (String line : file.readString().split("\n")) {
            line = line.trim();
            if (line.isEmpty()) newPage = true;
            else if (newPage) {
                page = new Texture(file.sibling(line));
                newPage = false;
            } else if (!line.contains(":")) name = line;
            else if (line.startsWith("size:")) {
                // Keeps only the region's size; libGDX also reads its position, rotation and
                // offsets.
                String[] size = line.substring(5).split(",");
                regions.put(name, new TextureRegion(page,
                        Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
            }
        }
    }

    public TextureRegion findRegion(String name) {
        return regions.get(name);
    }
}
