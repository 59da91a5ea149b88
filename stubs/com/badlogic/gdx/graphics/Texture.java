// Stand-in for libGDX's Texture: no renderer; the image file is opened, not uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
    public enum TextureFilter { Linear }

    public Texture(String internalPath) {
        this(Gdx.files.internal(internalPath));
    }

    public Texture(FileHandle file) {
        file.readBytes();
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }
}
