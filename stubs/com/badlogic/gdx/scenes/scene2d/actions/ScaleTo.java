// Stand-in for libGDX's early ScaleTo action: scales its actor to scaleX, scaleY.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScaleTo extends Action {
    private float startX, startY, scaleX, scaleY;

    public static ScaleTo $(float scaleX, float scaleY, float duration) {
        ScaleTo action = new ScaleTo();
        action.scaleX = scaleX;
        action.scaleY = scaleY;
        action.duration = duration;
        return action;
    }

    @Override
    public void setTarget(Actor actor) {
        super.setTarget(actor);
        startX = actor.scaleX;
        startY = actor.scaleY;
    }

    @Override
    protected void update(float t) {
        target.scaleX = startX + (scaleX - startX) * t;
        target.scaleY = startY + (scaleY - startY) * t;
    }
}
