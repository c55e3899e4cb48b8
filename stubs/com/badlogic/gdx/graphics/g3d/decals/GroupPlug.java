package com.badlogic.gdx.graphics.g3d.decals;

/** Stand-in for the engine's group plug: a() runs before its group is drawn, b() after. */
public interface GroupPlug {
	void a();

	void b();
}
