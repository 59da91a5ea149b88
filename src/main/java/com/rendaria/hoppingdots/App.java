/*
 * Starts the game: create keeps this instance in the static game field, loads settings and then
 * assets, starts the looping music at the saved volume, builds the three screens and shows the
 * main menu.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class App extends Game {
	static App game;
	static final int VIRTUAL_WIDTH = 480;
	static final int VIRTUAL_HEIGHT = 800;
	static final Color PRESSED_COLOR = new Color(0.7f, 0.7f, 0.7f, 1);
	public AndroidInterface androidInterface;
	
	public App(AndroidInterface androidInterface) {
		this.androidInterface = androidInterface;
	}
	
	// shows the frames per second in the top left corner while debugging
	static void drawFPS(SpriteBatch batch) {
		// Returns before touching the batch when DEBUG is off, so no begin/end pair runs at all.
		if (!BuildConfig.DEBUG) return;
		batch.begin();
		Assets.thin.draw(batch, "FPS: " + Gdx.graphics.getFramesPerSecond(), 10, VIRTUAL_HEIGHT - 10);
		batch.end();
	}
	
	@Override
	public void create() {
		Gdx.input.setCatchBackKey(true);
		game = this;
		// Settings must load before the music, because its volume is read from
		// Settings.musicVolume.
		Settings.load();
		Assets.load();
		Assets.musMain.setLooping(true);
		Assets.musMain.setVolume(Settings.musicVolume);
		Assets.musMain.play();
		new MainMenu();
		new GameScreen();
		new SelectLevel();
		// The menu is shown through MainMenu.instance, which is read only after its constructor
		// has run above.
		setScreen(MainMenu.instance);
	}
}
