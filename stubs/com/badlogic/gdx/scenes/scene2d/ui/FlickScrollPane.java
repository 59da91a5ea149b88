// Stand-in for libGDX's early FlickScrollPane: scrolls its table by dragging and hands a tap to the table.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class FlickScrollPane extends Group {
    /** A touch that moves farther than this is a drag, not a tap. */
    private static final float TAP_SQUARE = 10;
    private final Table widget;
    private boolean fillParent, scrollX = true, scrollY = true, dragged;
    /** How far the widget is scrolled from its top left corner. */
    private float amountX, amountY, downX, downY, lastX, lastY;

    public FlickScrollPane(Table widget) {
        this.widget = widget;
        addActor(widget);
    }

    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    public void setScrollingDisabled(boolean x, boolean y) {
        scrollX = !x;
        scrollY = !y;
    }

    /**
     * Ignored here; libGDX's pane lets the content bounce past its edges by these amounts.
     */
    public void setupOverscroll(float distance, float speedMin, float speedMax) {
    }

    @Override
    public void act(float delta) {
        if (fillParent) {
            width = parent.width;
            height = parent.height;
        }
        widget.width = Math.max(width, widget.getPrefWidth());
        widget.height = Math.max(height, widget.getPrefHeight());
        amountX = Math.max(0, Math.min(amountX, widget.width - width));
        amountY = Math.max(0, Math.min(amountY, widget.height - height));
        widget.x = -amountX;
        widget.y = height - widget.height + amountY;
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y) {
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        downX = lastX = x;
        downY = lastY = y;
        dragged = false;
        return true;
    }

    @Override
    public void touchDragged(float x, float y, int pointer) {
        if (scrollX) amountX -= x - lastX;
        if (scrollY) amountY += y - lastY;
        lastX = x;
        lastY = y;
        dragged |= Math.abs(x - downX) > TAP_SQUARE || Math.abs(y - downY) > TAP_SQUARE;
    }

    /**
     * Scrolling stops at release here; libGDX's pane keeps moving with the flick's speed.
     */
    @Override
    public void touchUp(float x, float y, int pointer) {
        if (!dragged) widget.click(x - widget.x, y - widget.y);
    }
}
