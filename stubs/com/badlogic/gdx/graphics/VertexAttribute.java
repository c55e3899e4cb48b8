package com.badlogic.gdx.graphics;

/** Stand-in for the engine's vertex attribute: usage 0 position, 2 normal, 3 texture coordinates, 5 packed colour. */
public final class VertexAttribute {
	final int usage;
	final int numComponents;
	final String alias;

	public VertexAttribute(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}

	/** Floats this attribute takes in a vertex: a packed colour fits in one. */
	int floats() {
		return usage == 5 ? 1 : numComponents;
	}
}
