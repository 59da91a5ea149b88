/*
 * Keeps the game running live: after start it sleeps 16 ms and advances the main looper by as
 * much, so frames follow real time until the activity finishes.
 */
package com.rendaria.hoppingdots;

import org.junit.Test;

/** Starts the game under Robolectric, its Android host here, and keeps it running: mvn test -Dtest=RunApp */
public class RunApp extends GameTest {
    @Test
    public void run() throws InterruptedException {
        start();
        System.out.println("Hopping Dots is running on its " + App.game.getScreen().getClass().getSimpleName()
                + "; Ctrl+C stops it.");
        while (!activity.isFinishing()) {
            Thread.sleep(16);
            idle(0.016f);
        }
    }
}
