package com.badlogic.gdx.graphics;

/** Stand-in for the engine's texture source; isManaged() tells whether it is managed (rebuilt on a lost context). */
public interface TextureData {
	boolean isManaged();
}
