/*
 * Checks the level list: taps on locked tiles keep SelectLevel open without the select sound, a
 * drag scrolls other tiles under a fixed tap spot, and unlocks saved through Score survive a
 * restart.
 */
package com.rendaria.hoppingdots;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelListTest extends GameTest {
    @Test
    public void onlyOpenLevelsStartAndTheListScrollsByDrag() throws Exception {
        start();
        tap(240, 448);
        int plays = Assets.sndSelect.plays;
        tap(240, 725);
        assertSame("level 2 is locked", SelectLevel.instance, App.game.getScreen());
        assertEquals(plays, Assets.sndSelect.plays);
        // Dragging up 150 units brings level 4, which is locked, under (90, 725); dragging back
        // puts level 1 there again.
        drag(240, 400, 240, 550);
        tap(90, 725);
        assertSame("level 4 is locked", SelectLevel.instance, App.game.getScreen());
        drag(240, 550, 240, 400);
        tap(90, 725);
        assertSame(GameScreen.instance, App.game.getScreen());
        assertEquals("Level 1", ((ButtonActor) field(GameScreen.instance, "level")).text);
        back();
        tap(48, 48);
        assertSame(MainMenu.instance, App.game.getScreen());
        tap(240, 448);
        back();
        assertSame(MainMenu.instance, App.game.getScreen());
    }

    @Test
    public void unlockedLevelsAreReadBackFromScoreOnTheNextStart() {
        start();
        // Index 2 is level 3, opened by the tap at (390, 725); level 2 at index 1 stays locked.
        Assets.levels.get(2).locked = false;
        Score.save();
        start();
        assertFalse(Assets.levels.get(2).locked);
        assertTrue(Assets.levels.get(1).locked);
        tap(240, 448);
        tap(390, 725);
        assertSame(GameScreen.instance, App.game.getScreen());
    }
}
