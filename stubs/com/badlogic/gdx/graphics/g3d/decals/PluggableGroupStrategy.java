package com.badlogic.gdx.graphics.g3d.decals;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the engine's group strategy that runs the plugs set for each group. */
public abstract class PluggableGroupStrategy implements GroupStrategy {
	private final Map<Integer, List<GroupPlug>> plugs = new HashMap<Integer, List<GroupPlug>>();

	/** Adds a plug to a group. */
	public void plugIn(GroupPlug plug, int group) {
		// libgdx keeps one plug a group, replacing the old one; here every plug is kept.
		plugs.computeIfAbsent(group, g -> new ArrayList<GroupPlug>()).add(plug);
	}

	@Override
	public void beforeGroup(int group, Array contents) {
		for (GroupPlug plug : plugs.getOrDefault(group, new ArrayList<GroupPlug>()))
			plug.beforeGroup();
	}

	@Override
	public void afterGroup(int group) {
		for (GroupPlug plug : plugs.getOrDefault(group, new ArrayList<GroupPlug>()))
			plug.afterGroup();
	}
}
