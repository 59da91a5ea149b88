// Stand-in for libGDX's Application: the host that runs the game.
package com.badlogic.gdx;

public interface Application {
    Preferences getPreferences(String name);

    void error(String tag, String message, Throwable exception);

    void exit();
}
