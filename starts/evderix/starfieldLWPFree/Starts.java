/*
 * Prints what each part of the app shows when run under Robolectric, for a person to read rather
 * than to check. Each test builds one component (launcher, wallpaper engine, settings, like-us
 * screen or sensor screen) and steps it through a few user actions. It writes the view tree,
 * preference tree, started intents or renderer state to standard output through the print and
 * started helpers. Nothing is asserted, so a test fails only if a step throws.
 */
package evderix.starfieldLWPFree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import evderix.facebooklikeus.FacebooklikeusActivity;

/**
 * The app's starts, run in Robolectric, which stands for Android: each launches its component as
 * Android would and prints what it shows. Run one with: mvn -q test -Dtest=Starts#NAME
 */
@RunWith(RobolectricTestRunner.class)
public class Starts {

	/**
	 * Prints a view tree depth first, two spaces deeper per level. A TextView with text shows its
	 * class and text, any other non-group view shows its class and whether it is selected, and a
	 * group prints only its children.
	 */
	private static void print(String indent, View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		else if (!(view instanceof ViewGroup))
			System.out.println(indent + view.getClass().getSimpleName() + (view.isSelected() ? " (selected)" : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(indent + "  ", ((ViewGroup) view).getChildAt(i));
	}

	/**
	 * Prints a preference tree the same way: the title, then the key in brackets, any summary
	 * after a dash, and "(disabled)" only for disabled preferences that are not groups. A
	 * preference with no title prints nothing itself, but its children are still walked.
	 */
	private static void print(String indent, Preference preference) {
		if (preference.getTitle() != null)
			System.out.println(indent + preference.getTitle() + (preference.getKey() == null ? "" : " [" + preference.getKey() + "]")
					+ (preference.getSummary() == null || preference.getSummary().length() == 0 ? "" : " - " + preference.getSummary())
					+ (preference.isEnabled() || preference instanceof PreferenceGroup ? "" : " (disabled)"));
		if (preference instanceof PreferenceGroup)
			for (int i = 0; i < ((PreferenceGroup) preference).getPreferenceCount(); i++)
				print(indent + "  ", ((PreferenceGroup) preference).getPreference(i));
	}

	private static void started(Activity activity) {
		// Drains the activity's queue of started intents and prints each one, so a later call does
		// not print them again.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
			System.out.println("started: " + intent);
	}

	@Test
	public void launcher() {
		Activity launcher = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		System.out.println("== Launcher shortcut");
		// Starting from the content view leaves out the window decor around the activity's own
		// layout.
		print("", launcher.getWindow().getDecorView().findViewById(android.R.id.content));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The rate dialog may not be showing; it is printed only when it is, after
		// Host.frames(800) lets its carousel move.
		if (dialog != null && dialog.isShowing()) {
			Host.frames(800);
			System.out.println("== Rate dialog");
			print("", dialog.getWindow().getDecorView());
		}
		System.out.println("== Set wallpaper pressed");
		launcher.findViewById(R.id.setWallpaper).performClick();
		started(launcher);
		System.out.println("finishing: " + launcher.isFinishing());
	}

	@Test
	public void wallpaper() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = (StarfieldRenderer) Host.field(engine, "renderer");
		Host.frames(2000);
		System.out.println("== Wallpaper engine " + engine.getClass().getSimpleName() + ", renderer " + renderer.getClass().getSimpleName());
		System.out.println("surface " + renderer.screenWidth + "x" + renderer.screenHeight + ", field of view " + Host.field(renderer, "fieldOfView"));
		System.out.println("scene time " + Host.field(renderer, "elapsedTime") + " s, background " + Host.field(Host.field(renderer, "skybox"), "name"));
		// Offset 1 with a step of 0.25 stands for the last home-screen page; 200 frames later the
		// print shows how far the eased offset has got.
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		Host.frames(200);
		System.out.println("home screen offset 1.0: view offset after 200 ms " + renderer.offset);
		// After a landscape resize, the b() and c() of each flare decal are printed.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		Host.frames(500);
		System.out.println("landscape: surface " + renderer.screenWidth + "x" + renderer.screenHeight + ", field of view "
				+ Host.field(renderer, "fieldOfView") + ", scene time " + Host.field(renderer, "elapsedTime") + " s");
		java.util.List<?> flares = (java.util.List<?>) Host.field(renderer, "flareDecals");
		for (Object flare : flares) {
			com.badlogic.gdx.graphics.g3d.decals.Decal decal = (com.badlogic.gdx.graphics.g3d.decals.Decal) flare;
			System.out.println("flare at " + decal.b() + ", " + decal.c());
		}
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		System.out.println("paused and destroyed");
	}

	@Test
	public void settings() {
		PreferenceActivity settings = Robolectric.buildActivity(Settings.class).setup().get();
		System.out.println("== Settings");
		print("", settings.getPreferenceScreen());
	}

	@Test
	public void likeUs() {
		PreferenceActivity likeUs = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		System.out.println("== Like us");
		print("", likeUs.getPreferenceScreen());
	}

	/** With the sensor server stand-in running: -Dsensor.port=PORT (and -Dsensor.host=HOST). */
	@Test
	public void sensors() {
		// The sensor screen reads its server from these preferences; the sensor.host and
		// sensor.port system properties replace localhost and 8010.
		Host.prefs().edit().putString("sensorHost", System.getProperty("sensor.host", "localhost"))
				.putString("sensorPort", System.getProperty("sensor.port", "8010")).commit();
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Host.frames(500) runs before printing, so readings can arrive first.
		Host.frames(500);
		System.out.println("== Sensor readings");
		print("", screen.findViewById(android.R.id.content));
	}
}
