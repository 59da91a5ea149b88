// Stand-in for libGDX's Preferences: the running app's SharedPreferences of that name.
package com.badlogic.gdx;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private final String name;
    private SharedPreferences.Editor editor;

    public Preferences(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return ((Context) Gdx.app).getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) editor = prefs().edit();
        return editor;
    }

    public float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putFloat(String key, float value) {
        editor().putFloat(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void flush() {
        editor().commit();
        editor = null;
    }
}
