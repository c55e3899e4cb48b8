package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/** Stand-in for the engine's graphics: the GL, the surface size and the frame time. */
public interface Graphics {
	/** The GL 1.x interface. */
	GL10 b();

	/** Seconds since the previous frame. */
	float g();

	int h();

	int i();

	/** Restarts the frame clock: the next frame counts no elapsed time. */
	void j();
}
