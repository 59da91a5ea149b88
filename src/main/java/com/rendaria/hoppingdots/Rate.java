/*
 * A modal "rate it" dialog kept as a single instance. Its window and dimming backdrop are made
 * once in a static initializer and added to whatever stage show receives. hide removes both. The
 * visible flag records whether it is open, which MainMenu's back key checks. Both buttons quit the
 * app through exit, and the star opens the store page first. The static initializer reads Assets,
 * so assets must be loaded before this class is first used.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class Rate extends Window {
    private static TextureActor dark;
    private static Rate instance;

    static {
        dark = new TextureActor(Assets.dark);
        instance = new Rate();
    }

    public static void show(Stage stage) {
        // The backdrop is added before the window, so it dims the screen behind the dialog.
        stage.addActor(dark);
        stage.addActor(instance);
        instance.visible = true;
    }

    public static void hide() {
        dark.remove();
        instance.remove();
        instance.visible = false;
    }

    public static boolean isVisible() {
        return instance.visible;
    }

    public Rate() {
        super("", new WindowStyle(Assets.thin, Color.WHITE, Assets.window_back));
        visible = false;

        pad(0, 0, 0, 0);
        setModal(true);
        setMovable(false);

        // Centered in virtual space: with 480×800 that puts it at (24, 240).
        width = 432;
        height = 320;
        x = (App.VIRTUAL_WIDTH - width) / 2;
        y = (App.VIRTUAL_HEIGHT - height) / 2;

        ButtonActor line1 = new ButtonActor(Assets.thin, "If you like it,", null);
        // Text is centered in the dialog, with line1 at y 240 (0.75 × 320) and line2 at y 192.
        line1.x = (width - line1.width) / 2;
        line1.y = height * 0.75f;
        addActor(line1);

        ButtonActor line2 = new ButtonActor(Assets.thin, "please RATE IT!", null);
        line2.x = (width - line2.width) / 2;
        line2.y = height * 0.60f;
        addActor(line2);

        ButtonActor star = new ButtonActor(Assets.star, Assets.star, App.PRESSED_COLOR);
        star.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                // Without a platform interface the store step is skipped, but the app still quits.
                if (App.game.androidInterface != null)
                    App.game.androidInterface.openMarket();
                exit();
            }
        });
        star.x = 30;
        star.y = 30;
        addActor(star);

        ButtonActor door = new ButtonActor(Assets.door, Assets.door, App.PRESSED_COLOR);
        door.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                exit();
            }
        });
        // Mirrors the star: 30 units in from the right edge, at the same height.
        door.x = width - door.width - 30;
        door.y = 30;
        addActor(door);
    }

    /**
     * Both buttons end here; the flag is saved before quitting so the dialog is not offered again.
     * The dialog is closed too, so a later start in the same process does not find it open.
     */
    private void exit() {
        hide();
        Settings.rateMsgShown = true;
        Settings.save();
        // The same shutdown as MainMenu.exit: music is stopped, then the app exits.
        Assets.musMain.stop();
        Gdx.app.exit();
    }

}
