package com.badlogic.gdx.graphics.g3d.decals;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the engine's decal batch: it groups the added decals on flush; drawing draws nothing. */
public class DecalBatch {
	private final List<Decal> decals = new ArrayList<Decal>();
	private GroupStrategy strategy;

	/** Sets the group strategy. */
	public void setGroupStrategy(GroupStrategy strategy) {
		this.strategy = strategy;
	}

	/** Adds a decal to the next flush. */
	public void add(Decal decal) {
		decals.add(decal);
	}

	/** Sorts the decals into their groups and runs the strategy around each group, in group order. */
	public void flush() {
		Map<Integer, Array<Decal>> groups = new TreeMap<Integer, Array<Decal>>();
		for (Decal decal : decals)
			groups.computeIfAbsent(strategy.decideGroup(decal), g -> new Array<Decal>()).add(decal);
		decals.clear();
		strategy.beforeGroups();
		for (Map.Entry<Integer, Array<Decal>> group : groups.entrySet()) {
			// libgdx draws each group here with its group shader; this asks for no shader and
			// draws nothing.
			strategy.beforeGroup(group.getKey(), group.getValue());
			strategy.afterGroup(group.getKey());
		}
		strategy.afterGroups();
	}
}
