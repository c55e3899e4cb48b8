package com.badlogic.gdx.graphics.g3d.decals;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the engine's decal group strategy: decideGroup(decal) picks a decal's group;
 * beforeGroups() and afterGroups() run before and after all groups, beforeGroup(group, contents) and
 * afterGroup(group) before and after each group.
 */
public interface GroupStrategy {
	int decideGroup(Decal decal);

	void beforeGroups();

	void beforeGroup(int group, Array contents);

	void afterGroup(int group);

	void afterGroups();

	/**
	 * libgdx passes the group number here.
	 */
	ShaderProgram getGroupShader();
}
