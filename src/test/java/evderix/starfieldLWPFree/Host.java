/*
 * Plays the system's wallpaper host so engine tests can run. start creates the service and its
 * engine, plants a host record carrying the preview flag, makes the lifecycle calls in Android's
 * order and runs the looper briefly. field and set read and write private fields anywhere up the
 * class chain, which is how the record reaches the engine.
 */
package evderix.starfieldLWPFree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the wallpaper host's part in Robolectric, which cannot attach a wallpaper engine at SDK 35:
 * the engine gets a host record with its preview state, then the calls Android makes.
 */
public final class Host {
	private Host() {
	}

	/** Binds the service, creates its engine and shows it at width x height. */
	static StarfieldWallpaperEngine start(boolean preview, int width, int height) throws Exception {
		StarfieldWallpaperService service = Robolectric.setupService(StarfieldWallpaperService.class);
		StarfieldWallpaperEngine engine = (StarfieldWallpaperEngine) service.onCreateEngine();
		// Unsafe.allocateInstance builds the wrapper without running any constructor, so
		// mIsPreview is the only field given a value.
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object record = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		set(record, "mIsPreview", preview);
		set(engine, "mIWallpaperEngine", record);
		// The calls go create, then surface size, then visible, the same order the engine gets on
		// a device.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		// 100 ms of main-looper time lets work the engine posted run before it is handed back.
		frames(100);
		return engine;
	}

	/** The wallpaper's preferences file. */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("evderix.starfieldLWPFree_preferences", Context.MODE_PRIVATE);
	}

	/** Lets the wallpaper run for some milliseconds. */
	static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Object field(Object owner, String name) throws Exception {
		return find(owner, name).get(owner);
	}

	static void set(Object owner, String name, Object value) throws Exception {
		find(owner, name).set(owner, value);
	}

	private static Field find(Object owner, String name) throws NoSuchFieldException {
		// mIWallpaperEngine is declared on WallpaperService.Engine rather than on the engine's own
		// class. The search therefore climbs the superclasses until one declares the name.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Reached only when no class up to Object declares the field.
		throw new NoSuchFieldException(name);
	}
}
