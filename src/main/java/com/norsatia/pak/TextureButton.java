/*
 * An actor that draws a texture region and gives press feedback: touch down sets its alpha and can
 * shrink it around its centre, and touch up restores full opacity and scale 1. The region fixes
 * both the actor's size and its drawn size.
 */
package com.norsatia.pak;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class TextureButton extends Actor {
	
	protected TextureRegion region;
	protected int imgw;
	protected int imgh;
	protected boolean scaleButton = true;
	protected float alpha = 1f;
	protected float scaleValue = 0.9f;
	
	/**
	 * Without a region nothing is drawn until setRegion is called.
	 */
	public TextureButton() {
		addListener();
	}
	
	public TextureButton(TextureRegion texture) {
		this(texture, true);
	}
	public TextureButton(TextureRegion texture, boolean scale) {
		setRegion(texture);
		this.scaleButton = scale;
		addListener();
	}
	
	/**
	 * scaleButton keeps its default of true here, so the given scale is used when pressed.
	 */
	public TextureButton(TextureRegion texture, float scale) {
		setRegion(texture);
		scaleValue = scale;
		addListener();
	}
	
	public TextureButton(TextureRegion texture, boolean scale, float scaleVal) {
		setRegion(texture);
		this.scaleButton = scale;
		this.scaleValue = scaleVal;
		addListener();
	}
	
	private void addListener() {
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				buttonDown();
				// Returning true claims the touch, which is what lets touchUp reach this listener.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				buttonUp();
			}
		});
	}
	
	private void buttonDown() {
		getColor().a = alpha;
		if (scaleButton){
			setScale(scaleValue);
		}
	}
	
	private void buttonUp() {
		// Opacity returns to 1 rather than to the colour's earlier alpha, and the scale is reset
		// even when scaleButton is false.
		getColor().a = 1;
		setScale(1);
	}
	
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public void setScaleButton(boolean b) {
		scaleButton = b;
	}
	
	public void setRegion(TextureRegion region) {
		// A null region is ignored, and the previous region and size are kept.
		if (region != null) {
			this.region = region;
			imgw = region.getRegionWidth();
			imgh = region.getRegionHeight();
			// The centre origin makes the press scale shrink toward the middle; integer division
			// rounds down, so a 101-pixel width gives an origin of 50.
			setOrigin(imgw / 2, imgh / 2);
			setSize(imgw, imgh);
		}
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region != null) {
		Color color = getColor();
		// The actor's alpha is multiplied by the parent's, so fading a parent group also fades the
		// button.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The region is drawn at its own pixel size, so a later setSize does not stretch it; only
		// scale changes the drawn size.
		batch.draw(
				region,
				getX(),
				getY(),
				getOriginX(),
				getOriginY(),
				imgw,
				imgh,
				getScaleX(),
				getScaleY(),
				getRotation());
		}
	}
}
