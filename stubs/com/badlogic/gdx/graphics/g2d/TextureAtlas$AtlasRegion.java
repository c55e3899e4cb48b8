package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the engine's named region of an atlas. */
public class TextureAtlas$AtlasRegion extends TextureRegion {
	public TextureAtlas$AtlasRegion(Texture texture) {
		super(texture);
	}
}
