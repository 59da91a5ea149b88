// Stand-in for libGDX's early scene2d Label: a line of text sized by its font when made; no renderer.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends Widget {
    public static class LabelStyle {
        final BitmapFont font;

        /**
         * fontColor is ignored here; libGDX's Label draws its text in that colour.
         */
        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
        }
    }

    public Label(CharSequence text, LabelStyle style) {
        BitmapFont.TextBounds bounds = style.font.getBounds(text);
        width = bounds.width;
        height = bounds.height - style.font.getDescent();
    }
}
