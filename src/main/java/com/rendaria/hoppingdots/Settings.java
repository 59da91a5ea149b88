/*
 * Keeps the music volume, sound volume and rate-dialog flag in static fields, backed by the
 * "settings" Preferences. load fills them with defaults of 0.7, 1 and false for missing keys. save
 * writes all three and flushes. prefs is created when the class is first used, so Gdx.app must
 * exist by then.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    private static Preferences prefs = Gdx.app.getPreferences("settings");

    public static float musicVolume;
    public static float soundVolume;
    public static boolean rateMsgShown;

    public static void load() {
        musicVolume = prefs.getFloat("music", 0.7f);
        soundVolume = prefs.getFloat("sound", 1f);
        rateMsgShown = prefs.getBoolean("rate", false);
    }

    public static void save() {
        prefs.putFloat("music", musicVolume);
        prefs.putFloat("sound", soundVolume);
        prefs.putBoolean("rate", rateMsgShown);
        // Writes are only persisted once flush is called.
        prefs.flush();
    }
}
