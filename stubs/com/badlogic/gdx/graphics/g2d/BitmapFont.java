// Stand-in for libGDX's BitmapFont: reads the metrics of an AngelCode text .fnt; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

public class BitmapFont {
    public static class TextBounds {
        public float width, height;
    }

    /** Each char's advance and height. */
    private final Map<Integer, int[]> glyphs = new HashMap<>();
    private final Color color = new Color(1, 1, 1, 1);
    private TextureRegion region;
    private int lineHeight, base;
    private float scaleX = 1, scaleY = 1;

    /**
     * The flip argument is ignored here; libGDX uses it to flip the glyphs for a y-down camera.
     */
    public BitmapFont(FileHandle file, boolean flip) {
        int width = 0, height = 0;
        for (String line : file.readString().split("\n")) {
            Map<String, String> values = new HashMap<>();
            for (String pair : line.trim().split(" +")) {
                int i = pair.indexOf('=');
                if (i > 0) values.put(pair.substring(0, i), pair.substring(i + 1).replace("\"", ""));
            }
            if (line.startsWith("common ")) {
                lineHeight = Integer.parseInt(values.get("lineHeight"));
                base = Integer.parseInt(values.get("base"));
                width = Integer.parseInt(values.get("scaleW"));
                height = Integer.parseInt(values.get("scaleH"));
            } else if (line.startsWith("page ")) {
                region = new TextureRegion(new Texture(file.sibling(values.get("file"))), width, height);
            } else if (line.startsWith("char ")) {
                glyphs.put(Integer.parseInt(values.get("id")), new int[] {
                        Integer.parseInt(values.get("xadvance")), Integer.parseInt(values.get("height"))});
            }
        }
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void setUseIntegerPositions(boolean use) {
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Sums each known char's scaled advance and keeps the tallest glyph, and unknown chars add
     * nothing; libGDX also applies kerning.
     */
    public TextBounds getBounds(CharSequence text) {
        TextBounds bounds = new TextBounds();
        for (int i = 0; i < text.length(); i++) {
            int[] glyph = glyphs.get((int) text.charAt(i));
            if (glyph == null) continue;
            bounds.width += glyph[0] * scaleX;
            bounds.height = Math.max(bounds.height, glyph[1] * scaleY);
        }
        return bounds;
    }

    public float getDescent() {
        return (base - lineHeight) * scaleY;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /**
     * Draws nothing here, unlike libGDX, which renders the text at x, y.
     */
    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
    }
}
