package com.badlogic.gdx.graphics.g3d.loaders.obj;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's Wavefront .obj loader: it reads the v, vn, vt and f lines into a mesh
 * of 8 floats a vertex (position, normal, texture coordinates), one vertex per face corner, each
 * polygon split into a fan of triangles.
 */
public final class ObjLoader {
	private ObjLoader() {
	}

	public static Mesh a(InputStream in) {
		List<float[]> positions = new ArrayList<float[]>(), normals = new ArrayList<float[]>(), coords = new ArrayList<float[]>();
		List<Float> out = new ArrayList<Float>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] t = line.trim().split("\\s+");
				if (t[0].equals("v") || t[0].equals("vn") || t[0].equals("vt")) {
					float[] v = new float[t.length - 1];
					for (int i = 1; i < t.length; i++)
						v[i - 1] = Float.parseFloat(t[i]);
					(t[0].equals("v") ? positions : t[0].equals("vn") ? normals : coords).add(v);
				} else if (t[0].equals("f")) {
					for (int i = 2; i + 1 < t.length; i++)
						for (String corner : new String[] { t[1], t[i], t[i + 1] }) {
							String[] idx = corner.split("/", -1);
							add(out, positions, idx, 0, 3);
							add(out, normals, idx, 2, 3);
							add(out, coords, idx, 1, 2);
						}
				}
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read the .obj file", e);
		}
		float[] vertices = new float[out.size()];
		for (int i = 0; i < vertices.length; i++)
			vertices[i] = out.get(i);
		// The mesh always has normals and texture coordinates, zeros where the file has none; the
		// libgdx loader adds only the attributes the file has.
		Mesh mesh = new Mesh(true, vertices.length / 8, 0, new VertexAttribute[] { new VertexAttribute(0, 3, "a_position"),
				new VertexAttribute(2, 3, "a_normal"), new VertexAttribute(3, 2, "a_texCoord0") });
		mesh.a(vertices);
		return mesh;
	}

	/** Appends count floats of the element that idx[slot] names (1-based), or zeros when it names none. */
	private static void add(List<Float> out, List<float[]> list, String[] idx, int slot, int count) {
		float[] v = slot < idx.length && !idx[slot].isEmpty() ? list.get(Integer.parseInt(idx[slot]) - 1) : new float[count];
		for (int i = 0; i < count; i++)
			out.add(i < v.length ? v[i] : 0);
	}
}
