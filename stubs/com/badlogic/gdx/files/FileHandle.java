// Stand-in for libGDX's FileHandle: an app asset (internal) or a file in the app's files dir (local).
package com.badlogic.gdx.files;

import android.content.Context;

import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    private final String path;
    private final boolean internal;

    public FileHandle(String path, boolean internal) {
        this.path = path;
        this.internal = internal;
    }

    private InputStream read() throws IOException {
        return internal ? ((Context) Gdx.app).getAssets().open(path) : new FileInputStream(file());
    }

    private File file() {
        return new File(((Context) Gdx.app).getFilesDir(), path);
    }

    public FileHandle sibling(String name) {
        return new FileHandle(path.substring(0, path.lastIndexOf('/') + 1) + name, internal);
    }

    public boolean exists() {
        try {
            read().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void writeBytes(byte[] bytes, boolean append) {
        // Unlike libGDX, an internal handle writes into the files dir here instead of throwing,
        // and missing parent folders aren't created.
        try (OutputStream out = new FileOutputStream(file(), append)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write " + path, e);
        }
    }
}
