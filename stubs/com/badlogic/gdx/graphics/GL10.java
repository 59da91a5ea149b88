// Stand-in for libGDX's GL10: no renderer, so clearing does nothing.
package com.badlogic.gdx.graphics;

public class GL10 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
