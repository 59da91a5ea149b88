// Stand-in for libGDX's SpriteBatch: no renderer; it keeps its colour and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class SpriteBatch {
    private final Color color = new Color(1, 1, 1, 1), tempColor = new Color();

    public Color getColor() {
        return tempColor.set(color);
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /**
     * No pairing check here; libGDX throws if begin is called twice without end.
     */
    public void begin() {
    }

    public void end() {
    }

    public void enableBlending() {
    }

    public void disableBlending() {
    }

    public void draw(TextureRegion region, float x, float y) {
    }
}
