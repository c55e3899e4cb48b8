/*
 * Checks scene rules with the Gdx globals replaced by dynamic proxies instead of a running
 * backend. It covers zoom bounds, camera keys and pitch, the error for a missing model cache, and
 * which skybox faces are read. The globals are static, so each test sets the ones it needs.
 * filesFrom is shared with MeshLoaderTest.
 */
package evderix.decal;

import static org.junit.Assert.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SceneRulesTest {

	/** Internal files from a folder, for code that reads through Gdx.files; returns the paths as they are read. */
	public static List<String> filesFrom(String folder) {
		List<String> read = new ArrayList<String>();
		// Every Files method, whatever its name, is answered with a handle below folder, built
		// from its first argument. A call with no arguments would therefore fail. Under folder
		// "/", an absolute path keeps its own value.
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class }, (proxy, method, args) -> {
			read.add((String) args[0]);
			return new FileHandle(new File(folder, (String) args[0]).getPath());
		});
		return read;
	}

	@Test
	public void zoomMovesTheTargetWithinBoundsUnlessDragging() {
		// getWidth answers 480 and every other call answers 800.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getName().equals("getWidth") ? 480 : 800);
		Starfield owner = new Starfield();
		ZoomGestureListener zoom = new ZoomGestureListener(owner);
		// A positive amount lowers targetOffset and a negative one raises it. The ±100000 calls
		// below show that the result is held to the range 0 to 1.
		assertTrue(zoom.zoom(200, 0));
		assertEquals(0.46875f, owner.targetOffset, 1e-6f);
		zoom.zoom(-100000, 0);
		assertEquals(1f, owner.targetOffset, 0f);
		zoom.zoom(100000, 0);
		assertEquals(0f, owner.targetOffset, 0f);
		owner.dragging = true;
		// While dragging is set the gesture is refused and the offset is unchanged, unless
		// snapping is also set.
		assertFalse(zoom.zoom(-200, 0));
		assertEquals(0f, owner.targetOffset, 0f);
		owner.snapping = true;
		assertTrue(zoom.zoom(-200, 0));
		assertEquals(0.03125f, owner.targetOffset, 1e-6f);
	}

	@Test
	public void cameraControllerClampsPitchAndBalancesKeys() {
		PerspectiveCamera camera = new PerspectiveCamera(480, 800);
		FirstPersonCameraController controller = new FirstPersonCameraController(camera);
		controller.keyDown(51);
		controller.keyDown(32);
		controller.updateMovement(0.5f);
		// one key of each pair: each axis moves dt * sqrt(2), not dt * 2
		assertArrayEquals(new float[] { 0.70711f, 0f, -0.70711f }, new float[] { camera.a.a, camera.a.b, camera.a.c }, 1e-4f);
		controller.keyUp(32);
		// Keys 51 and 47 are now held together, and the c component stays at -0.70711, so this
		// pair cancels out.
		controller.keyDown(47);
		controller.updateMovement(0.5f);
		assertEquals(-0.70711f, camera.a.c, 1e-4f);

		controller.touchDown(0, 0, 0, 0);
		controller.touchDragged(0, -1000, 0);
		// A 1000-unit drag would pass the limit, so pitch is clamped to exactly 89.99.
		assertEquals(89.99f, controller.pitch, 0f);
		assertEquals(1f, camera.b.b, 1e-4f);
	}

	@Test(timeout = 10000)
	public void aMissingModelCacheStopsAnAndroidStartWithItsError() {
		filesFrom("no-such-folder");
		// Every Graphics call answers 480 and every Input call answers null. The Preferences proxy
		// answers each getter with its default argument, or false when there is none.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class }, (proxy, method, args) -> 480);
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class }, (proxy, method, args) -> null);
		Preferences defaults = (Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(), new Class<?>[] { Preferences.class },
				(proxy, method, args) -> args.length > 1 ? args[1] : false);
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getName().equals("getType") ? Application.ApplicationType.Android : args.length == 1 ? defaults : null);
		try {
			// With no files behind the folder, create stops at the planet cache, and the error
			// message ends with its path.
			new Starfield().create();
			fail();
		} catch (GdxRuntimeException e) {
			assertTrue(e.getMessage().endsWith("data/planet-optimized.obj.VIS"));
		}
	}

	@Test
	public void skyboxReadsTheFacesOfItsBackground() {
		List<String> read = filesFrom("src/main/assets");
		new Skybox("skyboxblueearth", ".jpg");
		assertEquals(Arrays.asList("data/skyboxblue_front.jpg", "data/skyboxblue_top.jpg", "data/skyboxblue_bottom.jpg",
				"data/skyboxblue_left.jpg", "data/skyboxblue_right.jpg"), read);
		// Clearing is needed because both Skybox builds append to the same list from filesFrom.
		read.clear();
		// skytest6 has no right face: four faces are read, and the fifth is drawn without binding one
		new Skybox("skytest6", ".jpg").render(new GL10() {
		});
		assertEquals(Arrays.asList("data/skytest6_front.jpg", "data/skytest6_top.jpg", "data/skytest6_bottom.jpg", "data/skytest6_left.jpg"), read);
	}
}
