/*
 * Goes through the main menu's buttons and the BACK key: Start, the tutorial, the audio dialog,
 * credits and Exit with its rating prompt. Sounds and music are checked through the play counts
 * and flags the audio classes here keep, and stored settings by a second start.
 */
package com.rendaria.hoppingdots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

public class MenuTest extends GameTest {
    @Test
    public void startOpensTheLevelListWithTheSelectSound() {
        start();
        int plays = Assets.sndSelect.plays;
        tap(240, 448);
        assertSame(SelectLevel.instance, App.game.getScreen());
        assertEquals(plays + 1, Assets.sndSelect.plays);
    }

    @Test
    public void howToPlayHopsUntilOnlyTheRedIsLeftWithoutAnAd() {
        start();
        tap(240, 304);
        assertSame(GameScreen.instance, App.game.getScreen());
        // 16 s lets the tutorial play to its end: every green has faded to alpha 0 and the dot
        // left stands on cell (0, 0).
        idle(16);
        GameScreen game = GameScreen.instance;
        for (GameScreen.Dot dot : game.dots)
            if (dot.dotType == GameScreen.DotType.Green) assertEquals(0, dot.color.a, 0);
            else {
                assertEquals(game.calcDotCenterX(0), dot.x, 0.01f);
                assertEquals(game.calcDotCenterY(0), dot.y, 0.01f);
            }
        assertEquals(View.GONE, adView().getVisibility());
        back();
        assertSame(MainMenu.instance, App.game.getScreen());
    }

    @Test
    public void audioSettingsSetTheVolumesAndKeepThemForTheNextStart() throws Exception {
        start();
        tap(432, 48);
        assertTrue(AudioSettings.isVisible());
        tap(240, 448);
        assertSame("the dialog takes taps behind it", MainMenu.instance, App.game.getScreen());
        Object dialog = field(AudioSettings.class, "instance");
        SeekBar music = field(dialog, "music"), sound = field(dialog, "sound");
        MovableTextureActor knob = field(music, "dot");
        float x = 24 + music.x + knob.x + 24, y = 260 + music.y + 24;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Starting from the default 0.7, moving the knob left by half its travel brings music to
        // 0.7 - 0.5 = 0.2, applied before the finger lifts.
        touch(MotionEvent.ACTION_MOVE, x - knob.maxX / 2, y);
        assertEquals(0.2f, Assets.musMain.volume, 0.02f);
        touch(MotionEvent.ACTION_UP, x - knob.maxX / 2, y);
        int plays = Assets.sndSelect.plays;
        knob = field(sound, "dot");
        // Dragging the sound knob to x 0 sets the sound volume to 0; the select sound plays once,
        // at that volume.
        drag(24 + sound.x + knob.x + 24, 260 + sound.y + 24, 0, 260 + sound.y + 24);
        assertEquals(plays + 1, Assets.sndSelect.plays);
        assertEquals(0, Assets.sndSelect.volume, 0);
        tap(418, 506);
        assertFalse(AudioSettings.isVisible());

        // The second start shows both volumes were stored: music near 0.2 and sound 0, not the 0.7
        // and 1 of a first launch.
        start();
        assertEquals(0.2f, Assets.musMain.volume, 0.02f);
        assertEquals(0, Settings.soundVolume, 0);
        tap(432, 48);
        back();
        assertFalse(AudioSettings.isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void creditsCloseByTheCrossOrBack() {
        start();
        tap(30, 8);
        assertTrue(Credits.isVisible());
        tap(418, 606);
        assertFalse(Credits.isVisible());
        tap(30, 8);
        back();
        assertFalse(Credits.isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitAsksForARatingOnceWhileOnline() {
        start();
        // Only the press is sent first, so the tint can be read before the release triggers Exit.
        touch(MotionEvent.ACTION_DOWN, 240, 160);
        assertEquals("the pressed Exit leaves its tint on the shared font", 1, Assets.font.getColor().g, 0);
        touch(MotionEvent.ACTION_UP, 240, 160);
        assertTrue(Rate.isVisible());
        back();
        assertFalse(Rate.isVisible());
        tap(240, 160);
        // Accepting the rating opens the game's market page, finishes the activity and stops the
        // music.
        tap(102, 318);
        assertEquals("market://details?id=com.rendaria.hoppingdots",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());
        assertFalse(Assets.musMain.playing);

        // Having rated once, Exit through BACK quits at once without a prompt, even after a fresh
        // start.
        start();
        back();
        assertFalse(Rate.isVisible());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitQuitsAtOnceWhileOffline() {
        start();
        // Going offline after launch is enough for Exit to quit without asking.
        online(false);
        tap(240, 160);
        assertFalse(Rate.isVisible());
        assertTrue(activity.isFinishing());
    }
}
