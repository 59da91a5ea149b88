// Stand-in for libGDX's Graphics: the view's size and the frame timing.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDeltaTime();

    int getFramesPerSecond();
}
