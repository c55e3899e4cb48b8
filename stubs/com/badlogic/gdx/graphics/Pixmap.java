package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's image in memory: it holds the file's bytes until disposed. */
public class Pixmap implements Disposable {
	private byte[] data;

	public Pixmap(FileHandle file) {
		try (InputStream in = file.read()) {
			// The bytes stay undecoded; the engine decodes the image into pixels here.
			data = in.readAllBytes();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load file: " + file.path(), e);
		}
	}

	@Override
	public void dispose() {
		data = null;
	}

	/** Stand-in for the engine's pixel formats. */
	public enum Format {
		RGBA8888
	}
}
