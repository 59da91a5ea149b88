/*
 * Singleton modal window with credit text, shown and hidden together with a dark backdrop in the
 * same way as the audio settings dialog. The text lines are ButtonActors without click listeners,
 * so their hit returns null and they ignore touches. The constructor stacks these lines downward
 * from 80% of the window height, stepping down by each line's measured height and by twice that
 * height between groups.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

// show some message about the developer and used resources
public class Credits extends Window {
	
	private static TextureActor dark = new TextureActor(Assets.dark);
	private static Credits instance = new Credits();
	
	public static void show(Stage stage) {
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

	public Credits() {
		super("", new WindowStyle(Assets.thin, Color.WHITE, Assets.window_back));
		this.visible = false;
		pad(0, 0, 0, 0);
		setModal(true);
		setMovable(false);
		
		width = 432;
		// 800 * 0.6 = 480 tall, so the window sits at x = 24 and y = 160.
		height = App.VIRTUAL_HEIGHT * 0.6f;
		x = (App.VIRTUAL_WIDTH - width) / 2;
		y = (App.VIRTUAL_HEIGHT - height) / 2;
		
		ButtonActor close = new ButtonActor(
				Assets.cross, 
				Assets.cross,
				App.PRESSED_COLOR);
		close.increaseHitZone = 15;
		close.setOnClickListener(new Runnable() {
			// hide credits dialog
			public void run() {
				Credits.hide();
			}
		});
		close.x = width - close.width - 14;
		close.y = height - close.height - 10;
		addActor(close);
		
		// scaleXY measures each line at this scale, so each line's height below is its scaled
		// height.
		float scale = 0.53f;
		// Starts at 384 (0.8 * 480) and moves down.
		float position = height * 0.8f;
		
		ButtonActor ba = new ButtonActor(Assets.thin, "Developed by Jane Doe", null).scaleXY(scale);
		ba.x = 30;
		// The position is lowered before y is set because y is the bottom of the text, which is
		// drawn at y + height.
		position -= ba.height;
		ba.y = position;
		addActor(ba);
		
		ba = new ButtonActor(Assets.thin, "developer@mail.example", null).scaleXY(scale);
		ba.x = 30;
		position -= ba.height;
		ba.y = position;
		addActor(ba);
		
		ba = new ButtonActor(Assets.thin, "Music by John Roe", null).scaleXY(scale);
		ba.x = 30;
		// A double step leaves one blank line between groups of credits.
		position -= ba.height * 2;
		ba.y = position;
		addActor(ba);
		
		ba = new ButtonActor(Assets.thin, "composer@mail.example", null).scaleXY(scale);
		ba.x = 30;
		position -= ba.height;
		ba.y = position;
		addActor(ba);
		
		ba = new ButtonActor(Assets.thin, "Sounds from www.freesound.org", null).scaleXY(scale);
		ba.x = 30;
		position -= ba.height * 2;
		ba.y = position;
		addActor(ba);
		
		ba = new ButtonActor(Assets.thin, "Used free game engine LibGDX", null).scaleXY(scale);
		ba.x = 30;
		position -= ba.height * 2;
		ba.y = position;
		addActor(ba);
		
		ba = new ButtonActor(Assets.thin, "code.google.com/p/libgdx/", null).scaleXY(scale);
		ba.x = 30;
		position -= ba.height;
		ba.y = position;
		addActor(ba);
	}
	
	
}
