// Stand-in for libGDX's Audio: no audio device; it opens the sound files.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
    public Sound newSound(FileHandle file) {
        // Read only so a missing file fails; libGDX would decode it into playable audio.
        file.readBytes();
        return new Sound();
    }

    public Music newMusic(FileHandle file) {
        file.readBytes();
        return new Music();
    }
}
