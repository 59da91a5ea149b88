// Stand-in for libGDX's early DecelerateInterpolator: starts fast and slows by its factor.
package com.badlogic.gdx.scenes.scene2d.interpolators;

import com.badlogic.gdx.scenes.scene2d.Interpolator;

public class DecelerateInterpolator implements Interpolator {
    private float factor;

    public static DecelerateInterpolator $(float factor) {
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        interpolator.factor = factor;
        return interpolator;
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (1 - Math.pow(1 - t, 2 * factor));
    }
}
