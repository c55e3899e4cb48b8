package com.badlogic.gdx.graphics.g3d.decals;

/** Stand-in for the engine's group plug: beforeGroup() runs before its group is drawn, afterGroup()
 * after. */
public interface GroupPlug {
	/**
	 * libgdx passes the group's decals here.
	 */
	void beforeGroup();

	void afterGroup();
}
