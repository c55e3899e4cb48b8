package com.badlogic.gdx;

/** Stand-in for the engine's application: its type, its log and its preferences. */
public interface Application {
	ApplicationType getType();

	void log(String tag, String message);

	Preferences getPreferences(String name);

	/** Stand-in for the engine's application types. */
	enum ApplicationType {
		Android, Desktop
	}
}
