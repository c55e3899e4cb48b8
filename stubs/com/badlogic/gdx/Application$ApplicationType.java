package com.badlogic.gdx;

/** Stand-in for the engine's application types. */
public enum Application$ApplicationType {
	Android, Desktop
}
