// Stand-in for libGDX's early scene2d Window: a table on a nine-patch; a modal one takes every touch that nothing in it takes.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class Window extends Table {
    public static class WindowStyle {
        final NinePatch background;

        public WindowStyle(BitmapFont titleFont, Color titleFontColor, NinePatch background) {
            this.background = background;
        }
    }

    private final WindowStyle style;
    private boolean modal;

    /**
     * The title is neither kept nor drawn here, unlike libGDX's Window.
     */
    public Window(String title, WindowStyle style) {
        this.style = style;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    /**
     * Ignored here; libGDX's Window can be dragged by its title bar when movable.
     */
    public void setMovable(boolean movable) {
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        style.background.draw(batch, x, y, width, height);
        super.draw(batch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y) {
        return modal || x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return true;
    }
}
