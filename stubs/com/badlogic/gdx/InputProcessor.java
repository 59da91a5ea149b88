// Stand-in for libGDX's InputProcessor: the touches the backend hands on, in view pixels.
package com.badlogic.gdx;

/**
 * libGDX's InputProcessor also has key, typing and scroll callbacks.
 */
public interface InputProcessor {
    boolean touchDown(int x, int y, int pointer, int button);

    boolean touchUp(int x, int y, int pointer, int button);

    boolean touchDragged(int x, int y, int pointer);
}
