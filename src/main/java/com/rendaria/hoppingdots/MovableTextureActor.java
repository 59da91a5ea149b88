/*
 * A texture actor that can be dragged within the box [minX,maxX] × [minY,maxY] of its parent's
 * coordinates. It reports touch down, touch up and any real position change to an optional
 * listener. hit can test a circle or an enlarged rectangle, so small handles are easier to grab. A
 * drag moves the actor by the touch's offset from where it first went down.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MovableTextureActor extends TextureActor {
    public interface Listener {
        void onTouchDown(MovableTextureActor sender);

        void onTouchUp(MovableTextureActor sender);

        void onPositionChanged(MovableTextureActor sender, float x, float y);
    }

    /**
     * When true, hit uses a circle instead of the rectangle. increaseHitZone adds that many units
     * to the circle's radius or to each side of the rectangle.
     */
    public boolean hitCircleZone = false;
    public int increaseHitZone = 0;

    private TextureRegion textureRegion;
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;

    private float downX;
    private float downY;

    private Listener listener;

    public MovableTextureActor(TextureRegion textureRegion, float minX, float maxX, float minY, float maxY) {
        super(textureRegion);
        this.textureRegion = textureRegion;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Actor hit(float x, float y) {
        boolean in = true;
        int width = textureRegion.getRegionWidth();
        int height = textureRegion.getRegionHeight();

        if (hitCircleZone) {
            // The circle is centered on the region, with radius width/2 + increaseHitZone. For
            // example, a region 40 wide with increase 15 has radius 35 around (20,20). Height does
            // not affect the radius.
            if (Math.pow(x - width / 2f, 2) + Math.pow(y - height / 2f, 2) <= Math.pow(width / 2f + increaseHitZone, 2)) in = true;
            else in = false;
        }
        else if (x >= -increaseHitZone && x <= increaseHitZone + width &&
                y >= -increaseHitZone && y <= increaseHitZone + height) in = true;
        else in = false;

        return in ? this: null;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // The touch point is stored in the actor's local coordinates. Returning true makes this
        // actor receive the later drag and up events.
        downX = x;
        downY = y;
        if (listener != null) listener.onTouchDown(this);
        return true;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        if (listener != null) listener.onTouchUp(this);
    }

    @Override
    public void touchDragged(float x, float y, int pointer) {
        float old_x = this.x;
        float old_y = this.y;

        // The touch point is local and the actor moves with it, so shifting by (x - downX) keeps
        // the finger over the same spot. For example, x=100, downX=10 and a drag to local 25 give
        // 115.
        float xx = this.x + (x - downX);
        float yy = this.y + (y - downY);

        // Each axis is clamped on its own, so a drag past a bound still slides along the other
        // axis.
        if (xx < minX) this.x = minX;
        else if (xx > maxX) this.x = maxX;
        else this.x = xx;

        if (yy < minY) this.y = minY;
        else if (yy > maxY) this.y = maxY;
        else this.y = yy;

        // A drag held against a bound changes nothing, so no event is sent.
        if (old_x != this.x || old_y != this.y)
            if (listener != null) listener.onPositionChanged(this, this.x, this.y);
    }
}
