package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;

/** Stand-in for the engine's texture data backed by a pixmap; it is not managed. */
public class PixmapTextureData implements TextureData {
	final Pixmap pixmap;
	final Pixmap.Format format;

	/**
	 * useMipMaps is ignored here; libgdx keeps it for the texture.
	 */
	public PixmapTextureData(Pixmap pixmap, Pixmap.Format format, boolean useMipMaps) {
		this.pixmap = pixmap;
		this.format = format;
	}

	@Override
	public boolean isManaged() {
		return false;
	}
}
