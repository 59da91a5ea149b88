// Stand-in for libGDX's NinePatch: a region with fixed borders; no renderer.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
    private final TextureRegion region;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
    }

    public float getTotalHeight() {
        return region.getRegionHeight();
    }

    /**
     * Draws nothing here; libGDX stretches the patch's nine parts to fill the box.
     */
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
    }
}
