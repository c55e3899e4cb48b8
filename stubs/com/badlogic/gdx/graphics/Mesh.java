package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.math.collision.BoundingBox;

/** Stand-in for the engine's mesh: it keeps its vertices and indices; rendering draws nothing. */
public class Mesh implements Disposable {
	private final int vertexSize;
	private float[] vertices = new float[0];
	private short[] indices = new short[0];

	/**
	 * Only the vertex size comes from the arguments; no buffers are allocated, so the maximum
	 * counts bound nothing, unlike the engine's mesh.
	 */
	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute[] attributes) {
		int size = 0;
		for (VertexAttribute attribute : attributes)
			size += attribute.floats();
		vertexSize = size;
	}

	/** Sets the vertices. */
	public void a(float[] values) {
		vertices = values.clone();
	}

	/** Copies the vertices out into values. */
	public void b(float[] values) {
		System.arraycopy(vertices, 0, values, 0, Math.min(values.length, vertices.length));
	}

	/** Sets the indices. */
	public void a(short[] values) {
		indices = values.clone();
	}

	/** Number of vertices. */
	public int c() {
		return vertices.length / vertexSize;
	}

	/** Renders all vertices (draws nothing). */
	public void a(int primitiveType) {
	}

	/** Renders count vertices (draws nothing). */
	public void a(int primitiveType, int count) {
	}

	/** Releases the data. */
	@Override
	public void dispose() {
		vertices = new float[0];
		indices = new short[0];
	}

	/** Bounding box of the positions, the first three floats of each vertex. */
	public BoundingBox g() {
		BoundingBox box = new BoundingBox();
		for (int i = 0; i + 2 < vertices.length; i += vertexSize)
			box.ext(vertices[i], vertices[i + 1], vertices[i + 2]);
		return box;
	}
}
