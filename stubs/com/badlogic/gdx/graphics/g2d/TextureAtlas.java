package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the engine's texture atlas: regions by name. */
public class TextureAtlas implements Disposable {
	/**
	 * Nothing fills this map, so lookups always give null, unlike the engine's atlas.
	 */
	private final Map<String, TextureAtlas.AtlasRegion> regions = new HashMap<String, TextureAtlas.AtlasRegion>();

	/** The region with that name, or null. */
	public TextureAtlas.AtlasRegion a(String name) {
		return regions.get(name);
	}

	@Override
	public void dispose() {
		regions.clear();
	}

	/** Stand-in for the engine's named region of an atlas. */
	public static class AtlasRegion extends TextureRegion {
		public AtlasRegion(Texture texture) {
			super(texture);
		}
	}
}
