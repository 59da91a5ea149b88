// Stand-in for libGDX's Music: no audio device; it keeps the player's state.
package com.badlogic.gdx.audio;

public class Music {
    public boolean looping;
    public boolean playing;
    public float volume = 1;

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
