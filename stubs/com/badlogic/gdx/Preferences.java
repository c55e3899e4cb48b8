package com.badlogic.gdx;

/** Stand-in for the engine's preferences: strings and booleans with defaults. */
public interface Preferences {
	/**
	 * Only reading is possible here: there is no put or flush, unlike the engine's preferences.
	 */
	String getString(String key, String defaultValue);

	boolean getBoolean(String key, boolean defaultValue);

	/** A boolean that defaults to false. */
	default boolean getBoolean(String key) {
		return getBoolean(key, false);
	}
}
