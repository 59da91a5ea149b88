/*
 * Checks level data without the screens: a malformed levels file stopping the load, the
 * generator's printed level, the rules of Level.check and level equality. level builds a board
 * from five text lines written as in levels.txt.
 */
package com.rendaria.hoppingdots;

import static org.junit.Assert.*;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class LevelsTest extends GameTest {
    static Assets.Level level(String... lines) {
        Assets.Level level = new Assets.Level();
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 5; x++) level.dots[x][y] = lines[y].charAt(x);
        return level;
    }

    @Test
    public void aMalformedLevelStopsLoadingWithItsNumber() {
        start();
        // The first level is the valid one from the check test; the second has two reds, so
        // loading stops there.
        Gdx.files.local("levels.txt").writeBytes(("-----\n. . .\n . . \n. R .\n . . \n. G G\n"
                + "-----\n. . .\n . . \nR . R\n . . \n. G G\n").getBytes(), false);
        // Swaps Gdx.files so Assets reads levels.txt from the local file just written; other
        // internal files still come from the assets.
        Gdx.files = new Files() {
            @Override
            public FileHandle internal(String path) {
                return path.equals("levels.txt") ? local(path) : super.internal(path);
            }
        };
        try {
            Assets.load();
            // fail() throws an AssertionError, which the catch below doesn't take since it is no
            // RuntimeException.
            fail();
        } catch (RuntimeException e) {
            assertEquals("error in level 1", e.getMessage());
        }
    }

    @Test
    public void generatorPrintsANewSolvableLevel() {
        start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Assets.Level level;
        try {
            level = Generator.generate();
        } finally {
            System.setOut(out);
        }
        assertTrue(level.check());
        assertTrue(Assets.levelIsUnique(level));
        assertNotNull(solve(level.dots));
        String[] lines = printed.toString().split("\n");
        assertEquals("-----", lines[0]);
        assertEquals(level, level(lines[1], lines[2], lines[3], lines[4], lines[5]));
    }

    @Test
    public void checkWantsOneRedKnownSymbolsAndBlankOddCells() {
        assertTrue(level(". . .", " . . ", ". R .", " . . ", ". G G").check());
        assertFalse("a dot on an odd cell", level(". . .", ". . .", ". R .", " . . ", ". G G").check());
        assertFalse("an unknown symbol", level(". . .", " . . ", ". R .", " . . ", ". G X").check());
        assertFalse("two reds", level(". . .", " . . ", ". R .", " . . ", ". G R").check());
        assertFalse("no red", level(". . .", " . . ", ". G .", " . . ", ". G G").check());
    }

    @Test
    public void levelsMatchUnderRotationAndMirroringOnly() {
        Assets.Level level = level("R . .", " G . ", ". . .", " . . ", ". . .");
        // equals matches up to rotation and mirroring, since a quarter turn moves this corner pair
        // to another corner; the two last cases keep both dots but change their distance or leave
        // the corner, which no symmetry undoes.
        assertEquals(level, level.rotate());
        assertEquals(level, level.rotate().rotate().rotate());
        assertEquals(level, level.flipX());
        assertEquals(level, level.rotate().flipY());
        assertNotEquals(level, level("R . .", " . . ", ". G .", " . . ", ". . ."));
        assertNotEquals(level, level(". . .", " . . ", "R . .", " G . ", ". . ."));
    }
}
