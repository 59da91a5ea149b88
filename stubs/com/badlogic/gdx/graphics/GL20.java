// Stand-in for libGDX's GL20: the constant the game clears with.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;
}
