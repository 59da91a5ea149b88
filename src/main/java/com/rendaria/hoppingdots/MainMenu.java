/*
 * The title screen. It builds a Stage in virtual coordinates holding the background, the title and
 * the buttons, and each button either changes screen or opens a dialog on this same stage. render
 * polls the back and escape keys itself. ignore_keys, set in show while any key is held, blocks
 * handling until every key is released, so a press carried over from the last screen does not fire
 * here. exit offers the Rate dialog once while online, and otherwise quits.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class MainMenu implements Screen {
    /**
     * Assigned in the constructor. Other screens return here through this field, so the menu must
     * be built before they use it.
     */
    static MainMenu instance;
    SpriteBatch batch;
    Stage stage;
    private boolean ignore_keys;

    public MainMenu() {
        instance = this;

        // 480x800 virtual coordinates; every position below uses them, e.g. music.x =
        // App.VIRTUAL_WIDTH - width puts the button flush right.
        stage = new Stage(App.VIRTUAL_WIDTH, App.VIRTUAL_HEIGHT, true);
        // The stage's own batch is kept so the FPS overlay can draw with it after the stage.
        batch = stage.getSpriteBatch();

        TextureActor back = new TextureActor(Assets.back);
        // The background covers the whole screen, so blending is turned off for it.
        back.setBlending(false);

        // The three main buttons are centered horizontally and spaced 144 units apart: 440, 296
        // and 152.
        ButtonActor start = new ButtonActor(Assets.font, "Start", App.PRESSED_COLOR).xCenter();
        start.y = 440;
        start.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                Assets.sndSelect.play(Settings.soundVolume);
                App.game.setScreen(SelectLevel.instance);
            }
        });

        ButtonActor howtoplay = new ButtonActor(Assets.font, "How to play", App.PRESSED_COLOR).xCenter();
        howtoplay.y = 296;
        howtoplay.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                Assets.sndSelect.play(Settings.soundVolume);
                // The mode is set before switching screens, so GameScreen opens in the tutorial
                // rather than a level.
                GameScreen.instance.setMode(GameScreen.Mode.HowToPlay);
                App.game.setScreen(GameScreen.instance);
            }
        });

        ButtonActor exit = new ButtonActor(Assets.font, "Exit", App.PRESSED_COLOR).xCenter();
        exit.y = 152;
        exit.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                exit();
            }
        });

        ButtonActor credits = new ButtonActor(Assets.thin, "Credits", App.PRESSED_COLOR);
        credits.y = 0;
        credits.x = 14;
        credits.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                Assets.sndSelect.play(Settings.soundVolume);
                // Credits opens as an overlay on this stage, so the menu stays underneath it.
                Credits.show(stage);
            }
        });

        ButtonActor music = new ButtonActor(Assets.music, Assets.music, App.PRESSED_COLOR);
        music.x = App.VIRTUAL_WIDTH - music.width;
        music.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                Assets.sndSelect.play(Settings.soundVolume);
                AudioSettings.show(stage);
            }
        });


        // The titles are ButtonActors with a null pressed color and no click listener, so they
        // serve as plain labels.
        ButtonActor title1 = new ButtonActor(Assets.big_font, "Hopping", null).xCenter();
        title1.y = 640;

        ButtonActor title2 = new ButtonActor(Assets.big_font, "dots", null);
        // Right-aligned 15 units in from the edge, one line below the centered first word.
        title2.x = App.VIRTUAL_WIDTH - title2.width - 15;
        title2.y = 560;

        // The order in which actors are added is their draw order: background first, titles last.
        stage.addActor(back);
        stage.addActor(start);
        stage.addActor(howtoplay);
        stage.addActor(credits);
        stage.addActor(exit);
        stage.addActor(music);
        stage.addActor(title1);
        stage.addActor(title2);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        input();

        stage.act(delta);
        stage.draw();
        Table.drawDebug(stage);

        // Drawn after the stage, so the FPS text sits on top of everything.
        App.drawFPS(batch);
    }

    void input() {
        // Stays true for as long as any key is held, and clears on the first frame with no key
        // down.
        if (ignore_keys)
            ignore_keys = Gdx.input.isKeyPressed(Input.Keys.ANY_KEY);
        else {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
                // Back closes the topmost open dialog, checked in the order audio settings,
                // credits, rate. Only when none is open does it exit.
                if (AudioSettings.isVisible())
                    AudioSettings.hide();
                else if (Credits.isVisible())
                    Credits.hide();
                else if (Rate.isVisible())
                    Rate.hide();
                else
                    exit();
                // isKeyPressed reports a held key on every frame, so this flag stops one press
                // from closing several dialogs in a row.
                ignore_keys = true;
            }
        }
    }

    void exit() {
        // The rate dialog is shown only if it was never shown before, a platform interface exists,
        // and the device is online. Otherwise the music stops and the app quits at once.
        if (!Settings.rateMsgShown && App.game.androidInterface != null && App.game.androidInterface.isConnected()) {
            Assets.sndSelect.play(Settings.soundVolume);
            Rate.show(stage);
        } else {
            Assets.musMain.stop();
            Gdx.app.exit();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The stage becomes the input processor, so button touches reach its actors.
        Gdx.input.setInputProcessor(stage);
        ignore_keys = Gdx.input.isKeyPressed(Input.Keys.ANY_KEY);
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
