package com.badlogic.gdx;

/** Stand-in for the engine's preferences: strings and booleans with defaults. */
public interface Preferences {
	String a(String key, String defaultValue);

	boolean a(String key, boolean defaultValue);

	/** A boolean that defaults to false. */
	default boolean a(String key) {
		return a(key, false);
	}
}
