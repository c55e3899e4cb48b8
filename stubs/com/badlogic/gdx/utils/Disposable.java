package com.badlogic.gdx.utils;

/** Stand-in for the engine's disposable resource: dispose() releases it. */
public interface Disposable {
	void dispose();
}
