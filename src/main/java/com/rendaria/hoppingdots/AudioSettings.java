/*
 * Singleton modal dialog with music and sound sliders. show copies the stored volumes into the
 * sliders and adds a dark backdrop and then the window to the stage. Slider changes update
 * Settings as they happen, and hide saves Settings and removes both actors. Its static fields are
 * built when the class is first used, so Assets.load must have run before that.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

// audio settings dialog
public class AudioSettings 
	extends Window 
	implements SeekBar.Listener {
	
	private SeekBar sound;
	private SeekBar music;
	
	private static TextureActor dark = new TextureActor(Assets.dark);
	private static AudioSettings instance = new AudioSettings();
	
	public static void show(Stage stage) {
		instance.music.setValue(Settings.musicVolume);
		instance.sound.setValue(Settings.soundVolume);
		// The backdrop is added before the window so it is drawn underneath it.
		stage.addActor(dark);
		stage.addActor(instance);
		instance.visible = true;
	}
	
	public static void hide() {
		// Volumes are only written to storage when the dialog closes, not on each slider move.
		Settings.save();
		dark.remove();
		instance.remove();
		instance.visible = false;
	}
	
	public static boolean isVisible() {
		return instance.visible;
	}
	
	public AudioSettings() {
		super("", new WindowStyle(Assets.thin, Color.WHITE, Assets.window_back));
		this.visible = false;
		pad(0, 0, 0, 0);
		setModal(true);
		setMovable(false);
		
		width = 432;
		height = 280;
		// Centers the window: (480 - 432) / 2 = 24 and (800 - 280) / 2 = 260.
		x = (App.VIRTUAL_WIDTH - width) / 2;
		y = (App.VIRTUAL_HEIGHT - height) / 2;
		
		ButtonActor close = new ButtonActor(
				Assets.cross, 
				Assets.cross,
				App.PRESSED_COLOR);
		close.increaseHitZone = 15;
		close.setOnClickListener(new Runnable() {
			// hide settings dialog
			public void run() {
				AudioSettings.hide();
			}
		});
		// Places the close button in the window's top-right corner, 14 from the right edge and 10
		// from the top.
		close.x = width - close.width - 14;
		close.y = height - close.height - 10;
		addActor(close);
		
		// Resets the shared font's scale, because ButtonActor sets its own scale on the same font,
		// for example 0.53 in the credits.
		Assets.thin.setScale(1.0f);

		row();
		Label label = new Label("Music", new Label.LabelStyle(Assets.thin, Color.WHITE));
		add(label).left();
		music = new SeekBar(Assets.small_dot, Assets.seek_line, 230, this);
		add(music).top().padTop(20);
		
		row();
		label = new Label("Sounds", new Label.LabelStyle(Assets.thin, Color.WHITE));
		add(label).left();
		sound = new SeekBar(Assets.small_dot, Assets.seek_line, 230, this);
		add(sound).top().padTop(20);
}

	@Override
	public void onChange(SeekBar sender, float value) {
		if (sender == music) {
			// Music volume applies at once to the playing track; sound volume is only stored and
			// used on the next play call.
			Assets.musMain.setVolume(value);
			Settings.musicVolume = value;	
		}
		else if (sender == sound) {
			Settings.soundVolume = value;	
		}
	}

	@Override
	public void onStartChanging(SeekBar sender) {
	}

	@Override
	public void onFinishChanging(SeekBar sender) {
		if (sender == sound) {
			// Plays a sample only when the slider is released, not on every change while dragging.
			Assets.sndSelect.play(Settings.soundVolume);
		}
	}
}
