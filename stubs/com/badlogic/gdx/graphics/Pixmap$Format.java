package com.badlogic.gdx.graphics;

/** Stand-in for the engine's pixel formats. */
public enum Pixmap$Format {
	RGBA8888
}
