/*
 * The level select screen. It shows a vertically scrolling table of square Level widgets, three
 * per row, each showing either a lock or its 1-based number. Tapping an unlocked square starts
 * that level in GameScreen. The constructor loads unlock states through Score.load. The back arrow
 * or the back key returns to MainMenu, and key_pressed_on_show blocks a key still held from the
 * last screen, as in MainMenu.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class SelectLevel implements Screen {
    static SelectLevel instance;
    SpriteBatch batch;
    Stage stage;
    boolean key_pressed_on_show;

    /**
     * A single grid cell. Its label is measured once at construction, and the lock state is read
     * on each draw, so newly unlocked levels show without rebuilding the table.
     */
    class Level extends Widget {
        int level_num;
        String text;
        float textHeight;
        float textWidth;

        public Level(int level_num) {
            this.level_num = level_num;
            width = Assets.square.getRegionWidth();
            height = Assets.square.getRegionHeight();

            // Levels are shown 1-based, so index 0 shows "1".
            text = Integer.toString(level_num + 1);

            BitmapFont.TextBounds bounds;

            // The shared font's scale is reset first, so the measurement does not depend on
            // whatever scale was last set.
            Assets.font.setScale(1f);
            bounds = Assets.font.getBounds(text);
            // The font's descent is subtracted from the bounds height, and the result is used to
            // center the number vertically in draw.
            textHeight = bounds.height - Assets.font.getDescent();
            textWidth = bounds.width;
        }

        @Override
        public void draw(SpriteBatch batch, float parentAlpha) {
            batch.draw(Assets.square, x, y);

            if (Assets.levels.get(level_num).locked)
                batch.draw(Assets.lock, x + (width - Assets.lock.getRegionWidth()) / 2, y + (height - Assets.lock.getRegionHeight()) / 2);
            else {
                Assets.font.setScale(1f);
                // The text is drawn down from the given y, so adding textHeight centers it. For a
                // 100-tall square and text 30 tall, the top lands at y+65 and the text spans 35 to
                // 65.
                Assets.font.draw(batch, text, x + (width - textWidth) / 2, y + textHeight + (height - textHeight) / 2);
            }
        }

        @Override
        public float getPrefHeight() {
            return Assets.square.getRegionHeight();
        }

        @Override
        public float getPrefWidth() {
            return Assets.square.getRegionWidth();
        }
    }

    public SelectLevel() {
        instance = this;

        stage = new Stage(App.VIRTUAL_WIDTH, App.VIRTUAL_HEIGHT, true);
        batch = stage.getSpriteBatch();

        stage.addActor(new TextureActor(Assets.back).setBlending(false));

        Table table = new Table();
        FlickScrollPane scroll = new FlickScrollPane(table);
        scroll.setFillParent(true);
        // Horizontal scrolling is disabled and vertical scrolling stays on.
        scroll.setScrollingDisabled(true, false);
        scroll.setupOverscroll(300, 50, 800);

        // One listener on the whole table hit-tests the click point to find the cell. Taps on
        // padding or on locked levels do nothing.
        table.setClickListener(new ClickListener() {
            @Override
            public void click(Actor actor, float x, float y) {
                Actor a = actor.hit(x, y);
                if (a instanceof Level) {
                    Level lev = (Level)a;
                    if (!Assets.levels.get(lev.level_num).locked) {
                        Assets.sndSelect.play(Settings.soundVolume);
                        GameScreen.instance.startLevel(lev.level_num);
                        App.game.setScreen(GameScreen.instance);
                    }
                }
            }
        });

        // A new row starts after every third cell. For example, i=2 fills row 1, then row() is
        // called and cols resets.
        int cols = 0;
        for (int i = 0; i < Assets.levels.size(); i++) {
            table.add(new Level(i)).pad(15);
            cols++;
            if (cols == 3) {
                table.row();
                cols = 0;
            }
        }

        stage.addActor(scroll);
        // Runs after the cells are built. That is safe because cells read the lock state when they
        // draw.
        Score.load();

        ButtonActor back = new ButtonActor(Assets.arrow_left, Assets.arrow_left, App.PRESSED_COLOR);
        back.setOnClickListener(new Runnable() {
            @Override
            public void run() {
                prev_screen();
            }
        });
        // Added last, so the arrow draws over the scroll pane at its default position.
        stage.addActor(back);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        input();

        stage.act(delta);
        stage.draw();

        App.drawFPS(batch);
    }

    void prev_screen() {
        // Called by both the arrow and the back key, so both play the same sound and return to the
        // same menu.
        Assets.sndBack.play(Settings.soundVolume);
        App.game.setScreen(MainMenu.instance);
    }

    void input() {
        // Holds true until every key is released after show.
        if (key_pressed_on_show)
            key_pressed_on_show = Gdx.input.isKeyPressed(Input.Keys.ANY_KEY);
        else {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
                prev_screen();
            }
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // Set while any key is still down as this screen appears, so a back press that opened it
        // does not close it at once.
        key_pressed_on_show = Gdx.input.isKeyPressed(Input.Keys.ANY_KEY);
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
