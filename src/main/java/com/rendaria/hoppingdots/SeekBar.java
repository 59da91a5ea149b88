/*
 * A horizontal slider. It draws a nine-patch line across its width and holds one draggable dot
 * that moves from 0 to width minus the dot's width at y 0. The value is the dot's x divided by
 * that maximum, so dragging from end to end covers 0 to 1. Listener events come from the dot's
 * touch callbacks, and setValue moves the dot directly.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SeekBar extends Group implements MovableTextureActor.Listener {
    public static interface Listener {
        void onChange(SeekBar sender, float value);
        void onStartChanging(SeekBar sender);
        void onFinishChanging(SeekBar sender);
    }

    private NinePatch seekBarLine;
    private MovableTextureActor dot;

    private Listener listener;
    private float value;

    public SeekBar(TextureRegion position, NinePatch seekBarLine, int width, Listener listener) {
        this.seekBarLine = seekBarLine;
        this.listener = listener;

        height = seekBarLine.getTotalHeight();
        this.width = width;

        // minY and maxY are both 0, so vertical drag is ignored.
        dot = new MovableTextureActor(position, 0, width - position.getRegionWidth(), 0, 0);
        dot.hitCircleZone = true;
        // A circular hit area with 15 units added makes the small dot easier to grab.
        dot.increaseHitZone = 15;
        dot.setListener(this);
        addActor(dot);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The line is drawn before the children, so the dot sits on top of it.
        seekBarLine.draw(batch, x, y, width, height);

        super.draw(batch, parentAlpha);
    }

    @Override
    public void onPositionChanged(MovableTextureActor sender, float x, float y) {
        // For example, width 300 with a 40-wide dot gives maxX 260, so x 130 gives 0.5.
        value = x / dot.maxX;
        if (listener != null) listener.onChange(this, value);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        // The listener hears only a real change. Moving the dot here does not go through
        // onPositionChanged, so it is notified only once.
        boolean changed = this.value != value;
        this.value = value;
        dot.x = dot.maxX * value;
        if (changed && listener != null) listener.onChange(this, value);
    }

    @Override
    public void onTouchDown(MovableTextureActor sender) {
        // Touch down and touch up bracket a drag, so a listener can tell the start and end of a
        // change from the onChange calls in between.
        if (listener != null) listener.onStartChanging(this);
    }

    @Override
    public void onTouchUp(MovableTextureActor sender) {
        if (listener != null) listener.onFinishChanging(this);
    }
}
