/*
 * Saves and restores which levels are unlocked in a local file, one byte per level in level order:
 * 1 for unlocked, 0 for locked. Errors while reading or writing are logged, not thrown.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Score {
    static FileHandle score = Gdx.files.local("score.dat");

    static void load() {
        // The first level is unlocked before the file is read, so a missing or unreadable file
        // still leaves it open. A saved 0 in the first byte can lock it again.
        Assets.levels.get(0).locked = false;
        if (score.exists()) {
            try {
                byte[] sc = score.readBytes();
                // The loop stops at the shorter of the two lengths. A short file leaves later
                // levels as they were, and extra bytes are ignored.
                for (int i = 0; i < Assets.levels.size() && i < sc.length; i++)
                    Assets.levels.get(i).locked = sc[i] == 0;
            } catch (Exception e) {
                Gdx.app.error("Score.load()", "", e);
            }
        }
    }

    static void save() {
        byte[] sc = new byte[Assets.levels.size()];
        for (int i = 0; i < Assets.levels.size(); i++)
            sc[i] = (byte) (Assets.levels.get(i).locked ? 0 : 1);
        try {
            // false means the file is overwritten, not appended to.
            score.writeBytes(sc, false);
        } catch (Exception e) {
            Gdx.app.error("Score.save()", "", e);
        }
    }
}
