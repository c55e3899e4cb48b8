package com.badlogic.gdx.graphics.g3d.decals;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the engine's decal group strategy: a(decal) picks a decal's group; a() and c() run
 * before and after all groups, a(group, contents) and a(group) before and after each group.
 */
public interface GroupStrategy {
	int a(Decal decal);

	void a();

	void a(int group, Array contents);

	void a(int group);

	void c();

	ShaderProgram d();
}
