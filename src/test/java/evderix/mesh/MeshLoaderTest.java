/*
 * Writes 24 floats to a temp file as one serialized float array, then loads the file back through
 * MeshLoader, which reads through Gdx.files.
 */
package evderix.mesh;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Mesh;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import evderix.decal.SceneRulesTest;

public class MeshLoaderTest {

	@Test
	public void readsOneSerializedArrayOfEightFloatsAVertex() throws Exception {
		// With the folder "/", the temp file's absolute path resolves unchanged.
		SceneRulesTest.filesFrom("/");
		// The values run from 0 to 23, so any reordering on the way back fails the exact
		// comparison.
		float[] vertices = new float[24];
		for (int i = 0; i < vertices.length; i++)
			vertices[i] = i;
		File file = File.createTempFile("model", ".obj.VIS");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(vertices);
		}
		Mesh mesh = MeshLoader.loadMesh(file.getPath());
		assertEquals(3, mesh.c());
		float[] back = new float[24];
		mesh.b(back);
		assertArrayEquals(vertices, back, 0);
	}
}
