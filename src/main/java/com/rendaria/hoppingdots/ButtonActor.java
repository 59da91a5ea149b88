package com.rendaria.hoppingdots;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

// simple button using text or image for render
public class ButtonActor extends Actor {
	
	// if true than (x, y) used as a center of text
	// for text rendering only
	public boolean XYPointsToCenter = false;
	
	// this properties is used when read/change text is required
	// Note: all changes of the property will be applied visually
	// in next frame (changes are not immediate) 
	public CharSequence text;
	
	// increase hit area size to left, right, bottom, top used when small area is clicked often
	public int increaseHitZone = 0;
	
	/**
	 * -1 makes the first recalcSize always measure.
	 */
	private float calcedScaleX = -1;
	private float calcedScaleY = -1;
	private CharSequence calcedText;

	enum RenderType {Texture, Font};

	private BitmapFont font;
	private TextureRegion normal;
	private TextureRegion pressed;
	private boolean isPressed;
	private Runnable onClick;
	private final Color origColor = new Color();
	private RenderType renderType;
	private Color pressedColor;
	
	public boolean enabled = true;
	
	public ButtonActor(BitmapFont font, CharSequence text, Color pressedColor) {
		this.text = text;
		this.font = font;
		this.pressedColor = pressedColor;
		this.renderType = RenderType.Font;
		recalcSize();
	}
	
	public ButtonActor(TextureRegion background, TextureRegion pressed, Color pressedColor) {
		this.normal = background;
		this.pressed = pressed;
		this.pressedColor = pressedColor;
		width = background.getRegionWidth();
		height = background.getRegionHeight();
		this.renderType = RenderType.Texture;
	}
	
	public void setOnClickListener(Runnable onClick) {
		this.onClick = onClick;
	}
	
	// update actor size when text, scaleX or scaleY is changed
	public void recalcSize() {
		font.setScale(scaleX, scaleY);
		if (
			scaleX != calcedScaleX ||
			scaleY != calcedScaleY || 
			!text.equals(calcedText)) {
			BitmapFont.TextBounds size = font.getBounds(text);
			// Descent is negative, so subtracting it extends the height below the baseline.
			height = size.height - font.getDescent();
			width = size.width;
			calcedScaleX = scaleX;
			calcedScaleY = scaleY;
			calcedText = text;
		}
	}
	
	// set x to center of the screen
	public ButtonActor xCenter() {
		if (renderType == RenderType.Font) recalcSize();
		// For example, a width of 200 gives x = (480 - 200) / 2 = 140.
		x = (App.VIRTUAL_WIDTH - width) / 2;
		return this;
	}
	
	//scale x and y with one parameter
	public ButtonActor scaleXY(float scale) {
		scaleX = scale;
		scaleY = scale;
		recalcSize();
		return this;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (renderType == RenderType.Texture) {
			Color prev_color = batch.getColor();
			batch.setColor(color);
			batch.draw(isPressed ? pressed : normal, x, y);
			batch.setColor(prev_color);
		} else if (renderType == RenderType.Font) {
			Color prev_color = new Color().set(font.getColor());
			font.setColor(color);
			// Running this each frame applies text or scale changes and restores this actor's
			// scale on a shared font.
			recalcSize();
			if (XYPointsToCenter) font.draw(batch, text, x - width/2, y + height/2);
			else font.draw(batch, text, x, y + height);
			font.setColor(prev_color);
		}
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		isPressed = true;
		// The color is saved on press and restored on release or when dragged outside.
		origColor.set(color);
		if (pressedColor != null)
			color.set(pressedColor);
		return true;
	}
	
	@Override
	public void touchUp(float x, float y, int pointer) {
		color.set(origColor);
		// Fires only if the finger was not dragged outside first.
		if (isPressed) {
			isPressed = false;
			if (onClick != null) {
				onClick.run();
			}
		}
	}
	
	@Override
	public void touchDragged(float x, float y, int pointer) {
		Actor actor = hit(x, y);
		if (actor == null) {
			isPressed = false;
			color.set(origColor);
		}
	}
	
	@Override
	public Actor hit(float x, float y) {
		// The hit box grows by increaseHitZone on each side. With a width of 48 and a zone of 15,
		// x spans -15 to 63. Disabled buttons and buttons with no listener get no touches.
		return x>=-increaseHitZone && x<=width+increaseHitZone && 
				y>=-increaseHitZone && y<=height+increaseHitZone && 
				onClick!=null && enabled 
				? this : null;
	}
}
