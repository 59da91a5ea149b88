// Stand-in for libGDX's early scene2d Stage: a virtual screen, y up, that the view's pixels stretch onto.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final SpriteBatch batch = new SpriteBatch();
    /** The actor that took each pointer's touch. */
    private final Actor[] focus = new Actor[20];

    /**
     * stretch is ignored here, and touches always map the whole view onto width by height; libGDX
     * with stretch false keeps the aspect ratio instead.
     */
    public Stage(float width, float height, boolean stretch) {
        root.width = width;
        root.height = height;
    }

    public SpriteBatch getSpriteBatch() {
        return batch;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void removeActor(Actor actor) {
        root.removeActor(actor);
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        focus[pointer] = root.fire(stageX(x), stageY(y), pointer);
        return focus[pointer] != null;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return toFocus(x, y, pointer, false);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return toFocus(x, y, pointer, true);
    }

    private boolean toFocus(int x, int y, int pointer, boolean up) {
        Actor actor = focus[pointer];
        if (actor == null) return false;
        float localX = stageX(x), localY = stageY(y);
        for (Actor a = actor; a != null; a = a.parent) {
            localX -= a.x;
            localY -= a.y;
        }
        if (up) {
            focus[pointer] = null;
            actor.touchUp(localX, localY, pointer);
        } else actor.touchDragged(localX, localY, pointer);
        return true;
    }

    private float stageX(int x) {
        return x * root.width / Gdx.graphics.getWidth();
    }

    private float stageY(int y) {
        return (Gdx.graphics.getHeight() - y) * root.height / Gdx.graphics.getHeight();
    }
}
