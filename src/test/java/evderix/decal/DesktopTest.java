/*
 * Runs the whole desktop app in a temp folder and drives it by hand. It copies the assets without
 * their .VIS caches, starts the app on the Swing thread and checks that every cache was written.
 * It then feeds key and mouse events and steps frames, comparing camera vectors before and after.
 * Every step runs inside invokeAndWait, so input and frames happen on one thread in a fixed order;
 * close exits the app after each test.
 */
package evderix.decal;

import static org.junit.Assert.*;

import com.badlogic.gdx.backends.desktop.DesktopApplication;
import com.badlogic.gdx.graphics.Camera;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import evderix.mesh.MeshLoader;

public class DesktopTest {
	private static final String[] MODELS = { "planet-optimized", "rocks3str", "rocks4str", "rocks5str", "rocks6str" };
	private DesktopApplication app;

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> app.exit());
	}

	/**
	 * Calls each key listener directly instead of posting to the event queue, so the key takes
	 * effect before the next line runs.
	 */
	private void key(int id, int code) {
		for (java.awt.event.KeyListener listener : app.canvas.getKeyListeners()) {
			KeyEvent event = new KeyEvent(app.canvas, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
			if (id == KeyEvent.KEY_PRESSED)
				listener.keyPressed(event);
			else
				listener.keyReleased(event);
		}
	}

	private void mouse(int id, int x, int y) {
		// dispatchEvent delivers the event at once on the calling thread, here the Swing thread,
		// always with button 1 held.
		MouseEvent event = new MouseEvent(app.canvas, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
		app.canvas.dispatchEvent(event);
	}

	private static float[] xyz(com.badlogic.gdx.math.Vector3 v) {
		return new float[] { v.a, v.b, v.c };
	}

	@Test
	public void writesModelCachesAndSteersTheCamera() throws Exception {
		File folder = Files.createTempDirectory("starfield").toFile();
		new File(folder, "data").mkdir();
		// Leaving out the .VIS files makes the app build every cache itself, so the checks below
		// test writing, not copying.
		for (File file : new File("src/main/assets/data").listFiles())
			if (!file.getName().endsWith(".VIS"))
				Files.copy(file.toPath(), new File(folder, "data/" + file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		Starfield starfield = new Starfield();
		SwingUtilities.invokeAndWait(() -> app = new DesktopApplication(starfield, "Starfield", 480, 800, folder));
		for (String model : MODELS) {
			File cache = new File(folder, "data/" + model + ".obj.VIS");
			assertTrue(cache.exists());
			assertEquals(24, MeshLoader.loadMesh(cache.getPath()).c());
		}
		SwingUtilities.invokeAndWait(() -> {
			Camera scene = starfield.controller.camera;
			// The baseline is read after one frame, so only the frames run while W is held account
			// for the change.
			app.frame();
			float[] start = xyz(scene.a);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
			app.frame();
			app.frame();
			float[] forward = xyz(scene.a);
			assertTrue(forward[2] < start[2]);
			key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
			app.frame();
			assertTrue(scene.a.a > forward[0]);
			key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
			// This is read after D is released; the next frame must leave all three components
			// exactly equal, so no motion goes on without a held key.
			float[] still = xyz(scene.a);
			app.frame();
			assertArrayEquals(still, xyz(scene.a), 0f);

			mouse(MouseEvent.MOUSE_PRESSED, 100, 100);
			mouse(MouseEvent.MOUSE_DRAGGED, 140, 100);
			// 40 px right turns the yaw from -90 to -80 degrees
			assertArrayEquals(new float[] { 0.17365f, 0f, -0.98481f }, xyz(scene.b), 1e-4f);
			mouse(MouseEvent.MOUSE_DRAGGED, 150, 100);
			assertEquals(40f, starfield.rotation[1], 0f);

			// No frame runs between these presses, so B, N and the arrow keys must change state
			// within the key handling itself.
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_B);
			assertEquals(0f, starfield.targetOffset, 0f);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_N);
			assertEquals(1f, starfield.targetOffset, 0f);
			Camera view = starfield.viewCamera;
			float y = view.a.b;
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
			assertEquals(y + 1, view.a.b, 1e-5f);
			float[] ahead = xyz(view.b);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
			assertNotEquals(ahead[0], view.b.a, 1e-3f);
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
			float length = view.a.d(new com.badlogic.gdx.math.Vector3());
			assertArrayEquals(new float[] { -view.a.a / length, -view.a.b / length, -view.a.c / length }, xyz(view.b), 1e-4f);
		});
	}
}
