package com.badlogic.gdx.utils;

/** Stand-in for the engine's disposable resource: b() releases it. */
public interface Disposable {
	void b();
}
