// Stand-in for libGDX's early Repeat action: runs its action a number of times.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Repeat extends Action {
    private Action action;
    private int times, count;

    public static Repeat $(Action action, int times) {
        Repeat repeat = new Repeat();
        repeat.action = action;
        repeat.times = times;
        return repeat;
    }

    @Override
    public void setTarget(Actor actor) {
        super.setTarget(actor);
        count = 0;
        action.setTarget(actor);
    }

    @Override
    public void act(float delta) {
        action.act(delta);
        if (action.isDone() && ++count < times) action.setTarget(target);
    }

    @Override
    public boolean isDone() {
        return count >= times;
    }
}
