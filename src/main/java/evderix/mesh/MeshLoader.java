/*
 * Builds a static libGDX Mesh from an internal asset that holds one Java-serialized float array.
 * The array is interleaved at 8 floats per vertex: 3 for position, 3 for normal and 2 for texture
 * coordinates.
 */
package evderix.mesh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public final class MeshLoader {
	public static Mesh loadMesh(String fileName) {
		
		float verts[] = null;
		// Try-with-resources closes both streams. Any read failure, including a cast failure when
		// the object is not a float[], is rethrown as GdxRuntimeException.
		try (InputStream is = Gdx.files.internal(fileName).read(); ObjectInputStream ois = new ObjectInputStream(is)) {
			verts = (float[]) ois.readObject();
		} catch (Exception e) {
			throw new GdxRuntimeException("Couldn't load mesh: " + fileName, e);
		}

		// usage codes: 0 position, 2 normal, 3 texture coordinates (8 floats per vertex)
		ArrayList<VertexAttribute> atts = new ArrayList<VertexAttribute>();
		atts.add(new VertexAttribute(0, 3, "a_position"));
		atts.add(new VertexAttribute(2, 3, "a_normal"));
		atts.add(new VertexAttribute(3, 2, "a_texCoord0"));
		// Vertex count is length / 8, so 24 floats give 3 vertices; the mesh has no index buffer.
		Mesh mesh = new Mesh(true, verts.length / 8, 0,
				atts.toArray(new VertexAttribute[atts.size()]));
		mesh.a(verts);
		return mesh;
	}
}
