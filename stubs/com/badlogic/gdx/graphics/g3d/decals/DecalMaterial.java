package com.badlogic.gdx.graphics.g3d.decals;

/** Stand-in for the engine's decal material; b() tells whether the decal is drawn without blending. */
public class DecalMaterial {
	boolean blended;

	public boolean b() {
		return !blended;
	}
}
