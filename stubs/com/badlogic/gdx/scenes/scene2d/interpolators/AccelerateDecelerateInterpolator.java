// Stand-in for libGDX's early AccelerateDecelerateInterpolator: starts and ends slowly.
package com.badlogic.gdx.scenes.scene2d.interpolators;

import com.badlogic.gdx.scenes.scene2d.Interpolator;

public class AccelerateDecelerateInterpolator implements Interpolator {
    public static AccelerateDecelerateInterpolator $() {
        return new AccelerateDecelerateInterpolator();
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (1 - Math.cos(t * Math.PI)) / 2;
    }
}
