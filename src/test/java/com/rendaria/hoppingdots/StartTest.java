/*
 * Checks a fresh launch: a full-screen window with no title, the main menu with looping music at
 * 0.7 volume, full sound volume, a hidden banner and a loaded level list.
 */
package com.rendaria.hoppingdots;

import static org.junit.Assert.*;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void opensOnTheMainMenuWithTheMusicLoopingAndNoBanner() {
        start();
        assertTrue(activity.getWindow().hasFeature(android.view.Window.FEATURE_NO_TITLE));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertSame(MainMenu.instance, App.game.getScreen());
        assertTrue(Assets.musMain.playing);
        assertTrue(Assets.musMain.looping);
        assertEquals(0.7f, Assets.musMain.volume, 0);
        assertEquals(1f, Settings.soundVolume, 0);
        assertEquals(View.GONE, adView().getVisibility());
        assertFalse(Assets.levels.isEmpty());
    }
}
