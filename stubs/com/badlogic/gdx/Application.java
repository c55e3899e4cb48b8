package com.badlogic.gdx;

/** Stand-in for the engine's application: its type, its log and its preferences. */
public interface Application {
	Application.ApplicationType c();

	void a(String tag, String message);

	Preferences a(String name);

	/** Stand-in for the engine's application types. */
	enum ApplicationType {
		Android, Desktop
	}
}
