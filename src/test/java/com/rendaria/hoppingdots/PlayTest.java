/*
 * Plays levels by tapping cells, taking hops from solve on the level's own dots, and checks a
 * single hop, a full win with its unlock and saved progress, the last level's end, restart, and
 * leaving a level. type reads the DotType GameScreen holds at a cell, which the assertions compare
 * before and after taps.
 */
package com.rendaria.hoppingdots;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class PlayTest extends GameTest {
    static GameScreen.DotType type(int column, int line) {
        return GameScreen.instance.findDot(column, line).dotType;
    }

    @Test
    public void aHopMarksTheDotHintsTheCellAndRemovesTheJumpedGreen() {
        playLevel1();
        assertSame(GameScreen.instance, App.game.getScreen());
        // The banner shows while a level is played, unlike on the menu.
        assertEquals(View.VISIBLE, adView().getVisibility());
        // solve leaves the level's dots as they were, so the board on screen still matches them.
        int[] hop = solve(Assets.levels.get(0).dots).get(0);
        GameScreen.DotType mover = type(hop[0], hop[1]);
        // Tapping the mover selects it and marks its landing cell as a Hint.
        tapCell(hop[0], hop[1]);
        assertEquals(GameScreen.DotType.Hint, type(hop[2], hop[3]));
        // Counted between the taps; the 0.6 s wait of tapCell after the hop lets the animation's
        // extra dots go, so the count must match again.
        int plays = Assets.sndMove.plays, dots = GameScreen.instance.dots.size();
        tapCell(hop[2], hop[3]);
        assertEquals(mover, type(hop[2], hop[3]));
        assertEquals(GameScreen.DotType.None, type(hop[0], hop[1]));
        // The jumped cell lies halfway: a hop from (0, 0) to (2, 2) clears (1, 1).
        assertEquals(GameScreen.DotType.None, type((hop[0] + hop[2]) / 2, (hop[1] + hop[3]) / 2));
        assertEquals(plays + 1, Assets.sndMove.plays);
        assertEquals("the moving and fading copies are gone", dots, GameScreen.instance.dots.size());
    }

    @Test
    public void winningUnlocksAndSavesTheNextLevelAndATapStartsIt() throws Exception {
        playLevel1();
        int wins = Assets.sndWin.plays;
        for (int[] hop : solve(Assets.levels.get(0).dots)) {
            tapCell(hop[0], hop[1]);
            tapCell(hop[2], hop[3]);
        }
        assertEquals(wins + 1, Assets.sndWin.plays);
        ButtonActor perfect = field(GameScreen.instance, "perfect"), next = field(GameScreen.instance, "next_level");
        ButtonActor restart = field(GameScreen.instance, "restart");
        assertTrue(perfect.visible);
        assertEquals("Tap for next level", next.text);
        // After a win the restart button is faded to alpha 0.
        assertEquals(0, restart.color.a, 0);
        assertFalse(Assets.levels.get(1).locked);
        int restarts = Assets.sndRestart.plays;
        // That tap, on the restart button's spot, starts level 2 rather than restarting.
        tap(432, 48);
        assertEquals("restart does nothing once won", restarts, Assets.sndRestart.plays);
        assertEquals("Level 2", ((ButtonActor) field(GameScreen.instance, "level")).text);

        // A fresh launch reads level 2's unlock back from storage.
        start();
        assertFalse("the unlock was saved", Assets.levels.get(1).locked);
    }

    @Test
    public void aTapAfterTheLastLevelReturnsToTheMenu() throws Exception {
        playLevel1();
        int last = Assets.levels.size() - 1;
        // startLevel goes straight to the last level, skipping the list and its locks.
        GameScreen.instance.startLevel(last);
        for (int[] hop : solve(Assets.levels.get(last).dots)) {
            tapCell(hop[0], hop[1]);
            tapCell(hop[2], hop[3]);
        }
        assertEquals("All levels completed!", ((ButtonActor) field(GameScreen.instance, "next_level")).text);
        tap(240, 100);
        assertSame(MainMenu.instance, App.game.getScreen());
    }

    @Test
    public void restartResetsTheLevel() {
        playLevel1();
        int[] hop = solve(Assets.levels.get(0).dots).get(0);
        tapCell(hop[0], hop[1]);
        tapCell(hop[2], hop[3]);
        int plays = Assets.sndRestart.plays;
        tap(432, 48);
        assertEquals(plays + 1, Assets.sndRestart.plays);
        char[][] dots = Assets.levels.get(0).dots;
        // Every cell that isn't blank in the text must show its original dot again: 'G' Green, 'R'
        // Red and '.' None.
        for (int column = 0; column < 5; column++)
            for (int line = 0; line < 5; line++)
                if (dots[column][line] != ' ')
                    assertEquals(dots[column][line] == 'G' ? GameScreen.DotType.Green : dots[column][line] == 'R'
                            ? GameScreen.DotType.Red : GameScreen.DotType.None, type(column, line));
    }

    @Test
    public void theArrowOrBackLeavesTheLevelForTheListAndHidesTheAd() {
        playLevel1();
        tap(48, 48);
        assertSame(SelectLevel.instance, App.game.getScreen());
        assertEquals(View.GONE, adView().getVisibility());
        tap(90, 725);
        back();
        assertSame(SelectLevel.instance, App.game.getScreen());
    }

    @Test
    public void backInALevelFirstClosesTheAudioSettings() {
        playLevel1();
        tap(240, 48);
        assertTrue(AudioSettings.isVisible());
        back();
        assertFalse(AudioSettings.isVisible());
        assertSame(GameScreen.instance, App.game.getScreen());
    }
}
