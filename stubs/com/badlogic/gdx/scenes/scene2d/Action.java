// Stand-in for libGDX's early scene2d Action: changes its target over its duration, shaped by an interpolator.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor target;
    protected float duration, time;
    private Interpolator interpolator;
    private OnActionCompleted listener;

    /** Starts the action over on the actor. */
    public void setTarget(Actor actor) {
        target = actor;
        time = 0;
    }

    public Actor getTarget() {
        return target;
    }

    public Action setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public Action setCompletionListener(OnActionCompleted listener) {
        this.listener = listener;
        return this;
    }

    public void act(float delta) {
        time = Math.min(duration, time + delta);
        float t = duration > 0 ? time / duration : 1;
        update(interpolator == null ? t : interpolator.getInterpolation(t));
    }

    /** Sets the target's values for the interpolated progress t, 0 to 1. */
    protected void update(float t) {
    }

    public boolean isDone() {
        return time >= duration;
    }

    void complete() {
        if (listener != null) listener.completed(this);
    }
}
