// Stand-in for libGDX's Input: polled keys and touches.
package com.badlogic.gdx;

public interface Input {
    class Keys {
        public static final int ANY_KEY = -1;
        public static final int BACK = 4;
        public static final int ESCAPE = 111;
    }

    boolean isKeyPressed(int key);

    boolean justTouched();

    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);
}
