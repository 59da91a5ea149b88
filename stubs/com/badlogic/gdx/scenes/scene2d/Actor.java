// Stand-in for libGDX's early scene2d Actor: public geometry, actions over time, touches in its own coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    public float x, y, width, height, scaleX = 1, scaleY = 1;
    public final Color color = new Color(1, 1, 1, 1);
    public boolean visible = true;
    protected Group parent;
    private final List<Action> actions = new ArrayList<>();

    public void action(Action action) {
        action.setTarget(this);
        actions.add(action);
    }

    public void clearActions() {
        actions.clear();
    }

    public void remove() {
        if (parent != null) parent.removeActor(this);
    }

    public void act(float delta) {
        for (Action action : actions.toArray(new Action[0])) {
            action.act(delta);
            if (action.isDone() && actions.remove(action)) action.complete();
        }
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    }

    /**
     * Unlike early scene2d, where hit is abstract, this stub hits when x lies in [0, width) and y
     * in [0, height), ignoring scale.
     */
    public Actor hit(float x, float y) {
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    public void touchUp(float x, float y, int pointer) {
    }

    public void touchDragged(float x, float y, int pointer) {
    }

    /** Gives the touch to this actor if it is hit and takes it. */
    Actor fire(float x, float y, int pointer) {
        return visible && hit(x, y) == this && touchDown(x, y, pointer) ? this : null;
    }
}
