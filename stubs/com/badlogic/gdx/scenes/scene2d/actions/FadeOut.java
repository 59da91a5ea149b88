// Stand-in for libGDX's early FadeOut action: takes its actor's alpha to 0.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeOut extends Action {
    private float startAlpha;

    public static FadeOut $(float duration) {
        FadeOut action = new FadeOut();
        action.duration = duration;
        return action;
    }

    @Override
    public void setTarget(Actor actor) {
        super.setTarget(actor);
        startAlpha = actor.color.a;
    }

    @Override
    protected void update(float t) {
        target.color.a = startAlpha * (1 - t);
    }
}
