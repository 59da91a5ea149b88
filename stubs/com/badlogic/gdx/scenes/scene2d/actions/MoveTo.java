// Stand-in for libGDX's early MoveTo action: moves its actor to x, y.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MoveTo extends Action {
    private float startX, startY, x, y;

    public static MoveTo $(float x, float y, float duration) {
        MoveTo action = new MoveTo();
        action.x = x;
        action.y = y;
        action.duration = duration;
        return action;
    }

    @Override
    public void setTarget(Actor actor) {
        super.setTarget(actor);
        startX = actor.x;
        startY = actor.y;
    }

    @Override
    protected void update(float t) {
        target.x = startX + (x - startX) * t;
        target.y = startY + (y - startY) * t;
    }
}
