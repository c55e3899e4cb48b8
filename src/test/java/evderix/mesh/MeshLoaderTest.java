package evderix.mesh;

import static org.junit.Assert.*;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files$FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Mesh;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class MeshLoaderTest {

	@Test
	public void readsOneSerializedArrayOfEightFloatsAVertex() throws Exception {
		Gdx.e = new Files() {
			@Override
			public FileHandle a(String path, Files$FileType type) {
				return b(path);
			}

			@Override
			public FileHandle b(String path) {
				return new FileHandle(path);
			}
		};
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
