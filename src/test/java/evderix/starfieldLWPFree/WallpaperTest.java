/*
 * Robolectric tests of the live wallpaper engine and its renderer. Each test starts an engine
 * through Host.start with a preview flag and a screen size. It then drives the callbacks a system
 * would call (surface changes, visibility, offsets, touches, sensor events), steps frames with
 * Host.frames and reads renderer state by name through Host.field. Preferences committed through
 * Host.prefs() must reach a running engine without a restart. device() runs before each test, so
 * every engine finds a gyroscope and a high frame rate.
 */
package evderix.starfieldLWPFree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.decals.Decal;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import evderix.decal.Starfield;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private SensorManager sensors;

	@Before
	public void device() {
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The shadow sensor manager has no gyroscope until one is added; the listener checks below
		// need the engine to register for it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		// frames here are not held to 60 a second, so the scene's time runs without real waits
		Host.prefs().edit().putString("frameRate", "1000").commit();
	}

	private static StarfieldRenderer renderer(StarfieldWallpaperEngine engine) throws Exception {
		return (StarfieldRenderer) Host.field(engine, "renderer");
	}

	/**
	 * targetOffset is where the eased offset is heading, while renderer.offset is where it is now.
	 */
	private static float targetOffset(StarfieldRenderer renderer) throws Exception {
		return (Float) Host.field(renderer, "targetOffset");
	}

	@Test
	public void engineSetsUpAndRunsTheRendererLifecycle() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		// Starting an engine must clear firstBoot and register the engine as a sensor listener.
		assertFalse(Host.prefs().getBoolean("firstBoot", true));
		assertTrue(shadowOf(sensors).hasListener(engine));
		assertEquals(480, renderer.screenWidth);
		float before = (Float) Host.field(renderer, "elapsedTime");
		Host.frames(500);
		assertTrue((Float) Host.field(renderer, "elapsedTime") > before + 0.4f);

		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		assertEquals(800, renderer.screenWidth);
		assertEquals(45, Host.field(renderer, "fieldOfView"));
		Host.frames(100);
		// The glow texture and the skybox's first face are held from before the pause, so the
		// later checks look at the replaced objects rather than their replacements.
		Texture glow = (Texture) Host.field(renderer, "glowTexture");
		Object sky = Host.field(renderer, "skybox");
		Texture face = (Texture) ((List<?>) Host.field(sky, "textures")).get(0);

		engine.onVisibilityChanged(false);
		assertFalse(shadowOf(sensors).hasListener(engine));
		// While hidden, frames must leave elapsedTime exactly where it was.
		before = (Float) Host.field(renderer, "elapsedTime");
		Host.frames(200);
		assertEquals(before, (Float) Host.field(renderer, "elapsedTime"), 0f);
		engine.onVisibilityChanged(true);
		assertTrue(shadowOf(sensors).hasListener(engine));
		// the resume rebuilds the textures and releases those it replaces
		assertNull(glow.f());
		assertNull(face.f());
		Host.frames(100);
		assertTrue((Float) Host.field(renderer, "elapsedTime") > before);
		engine.onDestroy();
		// After onDestroy the skybox field is null, so its textures and meshes are checked through
		// the sky object held earlier.
		assertNull(Host.field(renderer, "skybox"));
		assertNull(((Texture) Host.field(renderer, "glowTexture")).f());
		assertNull(((Texture) ((List<?>) Host.field(sky, "textures")).get(0)).f());
		assertEquals(0, ((Mesh) ((List<?>) Host.field(sky, "meshes")).get(0)).c());
	}

	@Test
	public void homeScreenOffsetIsEasedAndAResizeStopsIt() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		// The target jumps to 1 at once; the shown offset follows over frames, so after 50 it lies
		// strictly between 0.5 and 1.
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(1f, targetOffset(renderer), 0f);
		Host.frames(50);
		float eased = renderer.offset;
		assertTrue(eased > 0.5f && eased < 1f);
		// outside preview a resize keeps the view where it is shown
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		Host.frames(1000);
		// 1000 frames after the resize the offset is still exactly the eased value, so easing
		// stopped rather than going on toward 1.
		assertEquals(eased, renderer.offset, 0f);

		// With scrolling off, the next offset change puts the view straight at the centre, 0.5,
		// with no easing.
		Host.prefs().edit().putBoolean("homescreenScrollingOption", false).commit();
		engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(0.5f, renderer.offset, 0f);
	}

	@Test
	public void previewResizeForcesTheCentre() throws Exception {
		Host.prefs().edit().putBoolean("homescreenScrollingOption", true).commit();
		StarfieldWallpaperEngine engine = Host.start(true, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		// 3000 frames are enough for the eased offset to reach exactly 1.
		Host.frames(3000);
		assertEquals(1f, renderer.offset, 0f);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		// In preview, the resize resets both the shown offset and its target to the centre at
		// once, unlike the non-preview case above.
		assertEquals(0.5f, renderer.offset, 0f);
		assertEquals(0.5f, targetOffset(renderer), 0f);
	}

	/**
	 * Sends one gyroscope event, with x and y as given and 0 as the third value, to every
	 * registered listener.
	 */
	private void gyro(float x, float y) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE), new float[] { x, y, 0f }).build());
	}

	@Test
	public void gyroscopeTiltsByDisplayRotationWithinTheLock() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		gyro(1f, 2f);
		// Each step is added to rotation; at the default rotation, (1, 2) is added unchanged.
		assertArrayEquals(new float[] { 1f, 2f, 0f }, renderer.rotation, 0f);

		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		gyro(1f, 2f);
		// At ROTATION_90 a step (x, y) is added as (-y, x): {1, 2} plus (-2, 1) gives {-1, 3}.
		assertArrayEquals(new float[] { -1f, 3f, 0f }, renderer.rotation, 0f);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
		gyro(1f, 2f);
		// At ROTATION_270 it is added as (y, -x): {-1, 3} plus (2, -1) gives {1, 2} again.
		assertArrayEquals(new float[] { 1f, 2f, 0f }, renderer.rotation, 0f);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		gyro(1f, 2f);
		// At ROTATION_180 it is added as (-x, -y): {1, 2} plus (-1, -2) gives zero.
		assertArrayEquals(new float[] { 0f, 0f, 0f }, renderer.rotation, 0f);

		// a step that would reach the lock (40 by default) is dropped whole, per axis
		gyro(-39f, 40f);
		// Still at ROTATION_180, (-39, 40) becomes (39, -40): x goes from 0 to 39 and is kept,
		// while y would reach -40 and is dropped.
		assertArrayEquals(new float[] { 39f, 0f, 0f }, renderer.rotation, 0f);
		gyro(-1f, 0f);
		// (-1, 0) becomes (1, 0), which would take x from 39 to 40, so it is dropped.
		assertArrayEquals(new float[] { 39f, 0f, 0f }, renderer.rotation, 0f);

		// Turning useGyro off must unregister the engine at once, and turning it on must register
		// it again.
		Host.prefs().edit().putBoolean("useGyro", false).commit();
		assertFalse(shadowOf(sensors).hasListener(engine));
		Host.prefs().edit().putBoolean("useGyro", true).commit();
		assertTrue(shadowOf(sensors).hasListener(engine));
	}

	@Test
	public void changedSettingsReachTheScene() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		Host.prefs().edit().putString("background", "skyred").commit();
		assertEquals("skyred", Host.field(Host.field(renderer, "skybox"), "name"));
		Host.prefs().edit().putString("rotationLock", "20").commit();
		// rotationLock is committed as a string but read back as a number in a static field of
		// Starfield.
		assertEquals(20, Starfield.rotationLock);
		// the new background's planet is read on the next resume, and only then
		Object planet = Host.field(renderer, "planetPixmap");
		// One pause and resume loads the new planet; a second one, with no setting changed, must
		// keep that same object.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		Object redPlanet = Host.field(renderer, "planetPixmap");
		assertNotSame(planet, redPlanet);
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		assertSame(redPlanet, Host.field(renderer, "planetPixmap"));
	}

	private static MotionEvent touch(int action, float... xy) {
		// Two floats per pointer, x then y, so an odd trailing value is ignored; pointer ids run
		// from 0 in order.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times, meta and button state, device, edge flags, source and flags are
		// all 0, and both precisions are 1.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pinchMovesTheTargetOffset() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 400));
		// The second pointer goes down 200 px right of the first, with index 1 packed into the
		// action's pointer-index bits.
		engine.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 400, 300, 400));
		engine.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 400, 400, 400));
		// 100 px wider on a 480 x 800 screen: 0.5 - 0.1 / 640 * 100
		assertEquals(0.484375f, targetOffset(renderer), 1e-6f);
		// The pointers are now 100 px apart, narrower than the 200 at the pinch's start, and the
		// target lands the same 0.015625 on the other side of 0.5.
		engine.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 400, 200, 400));
		assertEquals(0.515625f, targetOffset(renderer), 1e-6f);
	}

	@Test
	public void flaresFlyOnTweensAndAreSentOn() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = renderer(engine);
		@SuppressWarnings("unchecked")
		List<Decal> flares = (List<Decal>) Host.field(renderer, "flareDecals");
		Tween[] tweens = (Tween[]) Host.field(renderer, "flares");
		Tween first = tweens[0];
		// The first flare's b() and c() are kept, to check that its tween changed them.
		float x = flares.get(0).b(), y = flares.get(0).c();
		Host.frames(1000);
		assertTrue(flares.get(0).b() != x || flares.get(0).c() != y);
		Host.frames(7000);
		// After 8000 frames slot 0 holds a different tween, and the manager keeps only the new
		// one.
		assertNotSame(first, tweens[0]);
		TweenManager manager = (TweenManager) Host.field(renderer, "tweenManager");
		assertFalse(manager.objects.contains(first));
		assertTrue(manager.objects.contains(tweens[0]));
		// a new size replaces the two flares that are drawn
		Decal drawn = flares.get(0);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		assertEquals(2, flares.size());
		assertNotSame(drawn, flares.get(0));
	}

	@Test
	public void decalsAreDrawnInTheScenesGroupsWithTheirPlugs() throws Exception {
		Host.prefs().edit().putBoolean("showRings", true).commit();
		Host.start(false, 480, 800);
		List<String> gl = new ArrayList<String>();
		// The GL object in Gdx.graphics is swapped for a recorder that logs every enable, disable
		// and a(ref) call as text.
		Host.set(Gdx.graphics, "gl", new GL10() {
			@Override
			public void glDepthMask(boolean flag) {
				// the decals are drawn last in a frame, once depth writes are off
				if (!flag)
					gl.clear();
			}

			@Override
			public void glEnable(int cap) {
				gl.add("+" + cap);
			}

			@Override
			public void glDisable(int cap) {
				gl.add("-" + cap);
			}

			@Override
			public void a(float ref) {
				gl.add("alpha " + ref);
			}
		});
		// After 20 frames, the list holds only the calls made after the last frame's
		// glDepthMask(false).
		Host.frames(20);
		// depth test and colour material on, then the batch: flares in group 1 (blended, lit), the
		// glow in group 2, the rings in group 4 (blended, lit, alpha test at ringsDensity)
		assertEquals(Arrays.asList("+2929", "+2903", "+3553", "+3042", "+2896", "-3042", "-2896", "-2896", "+3042", "+2896", "+3008",
				"alpha 0.01", "-3042", "-3008", "-2896", "-3553", "-2903", "-2884", "-3553"), gl);
	}
}
