// Stand-in for libGDX's Files: internal files are the app's assets, local ones lie in its files dir.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    public FileHandle internal(String path) {
        return new FileHandle(path, true);
    }

    public FileHandle local(String path) {
        return new FileHandle(path, false);
    }
}
