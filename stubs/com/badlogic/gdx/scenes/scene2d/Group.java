// Stand-in for libGDX's early scene2d Group: children placed in its coordinates, the last on top.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final List<Actor> children = new ArrayList<>();

    public void addActor(Actor actor) {
        children.add(actor);
        actor.parent = this;
    }

    public void removeActor(Actor actor) {
        children.remove(actor);
        actor.parent = null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children.toArray(new Actor[0])) child.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        for (Actor child : children.toArray(new Actor[0]))
            if (child.visible) child.draw(batch, parentAlpha * color.a);
    }

    @Override
    public Actor hit(float x, float y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            // Child coordinates only subtract the child's offset, ignoring its scale and rotation,
            // which the library's group takes into account.
            Actor hit = child.visible ? child.hit(x - child.x, y - child.y) : null;
            if (hit != null) return hit;
        }
        return null;
    }

    @Override
    Actor fire(float x, float y, int pointer) {
        if (!visible) return null;
        Actor[] children = this.children.toArray(new Actor[0]);
        for (int i = children.length - 1; i >= 0; i--) {
            Actor taken = children[i].fire(x - children[i].x, y - children[i].y, pointer);
            if (taken != null) return taken;
        }
        return super.fire(x, y, pointer);
    }
}
