package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the engine's texture region: here always the whole texture. */
public class TextureRegion {
	private final Texture texture;

	public TextureRegion(Texture texture) {
		this.texture = texture;
	}

	/** The texture. */
	public Texture i() {
		return texture;
	}
}
