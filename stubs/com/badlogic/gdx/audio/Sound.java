// Stand-in for libGDX's Sound: no audio device; it counts its plays and keeps the last volume.
package com.badlogic.gdx.audio;

public class Sound {
    public int plays;
    public float volume;

    /**
     * libGDX's play returns the playing instance's id; this returns nothing.
     */
    public void play(float volume) {
        plays++;
        this.volume = volume;
    }
}
