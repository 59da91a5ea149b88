// Stand-in for libGDX's early scene2d ClickListener: told of a tap, in the actor's coordinates.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
    void click(Actor actor, float x, float y);
}
