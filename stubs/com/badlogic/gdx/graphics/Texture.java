package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.utils.Disposable;

/** Stand-in for the engine's texture: it keeps its data and filters until disposed; binding draws nothing. */
public class Texture implements Disposable {
	private TextureData data;
	Texture.TextureFilter minFilter;
	Texture.TextureFilter magFilter;

	/**
	 * Nothing is uploaded to the GL, where the engine uploads the pixmap at once.
	 */
	public Texture(Pixmap pixmap) {
		this(new PixmapTextureData(pixmap, Pixmap.Format.RGBA8888, false));
	}

	public Texture(TextureData data) {
		this.data = data;
	}

	/** Sets the minification and magnification filters. */
	public void a(Texture.TextureFilter min, Texture.TextureFilter mag) {
		minFilter = min;
		magFilter = mag;
	}

	/** The texture's data. */
	public TextureData f() {
		return data;
	}

	/** Binds the texture (draws nothing). */
	public void a() {
	}

	/** Binds the texture to unit 0 (draws nothing). */
	public void c() {
	}

	/** Releases the texture: it no longer holds its data. */
	@Override
	public void dispose() {
		data = null;
	}

	/** Stand-in for the engine's texture filters. */
	public enum TextureFilter {
		Linear
	}
}
