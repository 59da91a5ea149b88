// Stand-in for libGDX's early Sequence action: runs its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Sequence extends Action {
    private Action[] actions;
    private int current;

    public static Sequence $(Action... actions) {
        Sequence sequence = new Sequence();
        sequence.actions = actions;
        return sequence;
    }

    @Override
    public void setTarget(Actor actor) {
        super.setTarget(actor);
        current = 0;
        actions[0].setTarget(actor);
    }

    @Override
    public void act(float delta) {
        actions[current].act(delta);
        if (actions[current].isDone() && ++current < actions.length) actions[current].setTarget(target);
    }

    @Override
    public boolean isDone() {
        return current >= actions.length;
    }
}
