package com.badlogic.gdx.utils;

/** Stand-in for the engine's unchecked error. */
public class GdxRuntimeException extends RuntimeException {
	public GdxRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
