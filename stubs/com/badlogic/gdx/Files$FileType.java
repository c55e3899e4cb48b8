package com.badlogic.gdx;

/** Stand-in for the engine's file types. */
public enum Files$FileType {
	Internal
}
