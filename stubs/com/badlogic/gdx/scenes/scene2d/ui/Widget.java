// Stand-in for libGDX's early scene2d Widget: an actor with a preferred size for table layout.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Widget extends Actor {
    public float getPrefWidth() {
        return width;
    }

    public float getPrefHeight() {
        return height;
    }
}
