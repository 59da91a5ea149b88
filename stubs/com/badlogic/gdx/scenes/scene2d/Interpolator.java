// Stand-in for libGDX's early scene2d Interpolator: maps an action's progress.
package com.badlogic.gdx.scenes.scene2d;

public interface Interpolator {
    float getInterpolation(float t);
}
