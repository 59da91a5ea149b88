/*
 * Draws one texture region as a scene2d actor, tinted by the actor's color, with its lower left
 * corner at the actor's position; the size is read from the region once, in the constructor.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

// draws a texture region at (x, y), sized by the region; hits inside the region
public class TextureActor extends Actor {
	private final TextureRegion region;
	private boolean blending = true;

	public TextureActor(TextureRegion region) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	// an opaque region drawn without blending is drawn faster
	public TextureActor setBlending(boolean blending) {
		this.blending = blending;
		return this;
	}

	public void setPos(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!blending) batch.disableBlending();
		batch.setColor(color);
		batch.draw(region, x, y);
		// Puts the batch tint back to white so actors drawn after this one don't take on its
		// color.
		batch.setColor(Color.WHITE);
		if (!blending) batch.enableBlending();
	}
}
