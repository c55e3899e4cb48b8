/*
 * Robolectric tests of the app's screens: the launcher shortcut, the settings activity, the rate
 * dialog from CarouselHolder and the PreferenceIcon row. Each test builds an activity, clicks its
 * views or dialog buttons, and reads back the intent it started through started(). That gives a
 * market URI as the data string, or the chooser as the action. The rate dialog's answer is kept
 * under "dontshowagain" in the preferences rater() opens. Tests that want no dialog set it first,
 * and tests of the dialog rely on Robolectric starting each test with it unset.
 */
package evderix.starfieldLWPFree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.calronex.controls.Carousel;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Every key the settings screen must hold; the check fails on the first key findPreference
	 * cannot find and names it in the message.
	 */
	static final String[] KEYS = { "useGyro", "antiAliasing", "displacement", "focusDistance", "rotationLock", "flickerBackground",
			"viewDistance", "showRings", "showRocks", "showPlanets", "frameRate", "background", "alignAxis", "realOrbitMoon",
			"ringsDensity", "showSnow", "homescreenScrollingOption" };

	/**
	 * The preferences the rate dialog keeps its answer in, opened by the same name CarouselHolder
	 * uses.
	 */
	private static SharedPreferences rater() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(CarouselHolder.PREFERENCES, Context.MODE_PRIVATE);
	}

	private static String started(android.app.Activity activity) {
		// Each call takes the next queued started intent, so a second call gives null unless
		// another activity was started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The data string wins where set, as for market links; otherwise the action is returned,
		// as for the wallpaper chooser.
		return intent == null ? null : intent.getDataString() != null ? intent.getDataString() : intent.getAction();
	}

	@Test
	public void launcherOpensTheChooserOrCloses() {
		// With the answer already stored, no rate dialog opens over the launcher.
		rater().edit().putBoolean("dontshowagain", true).commit();
		LauncherShortcut launcher = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		launcher.findViewById(R.id.setWallpaper).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started(launcher));
		assertTrue(launcher.isFinishing());

		// A second launcher is built because the first is already finishing after its button.
		LauncherShortcut other = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		other.findViewById(R.id.close).performClick();
		assertTrue(other.isFinishing());
		assertNull(started(other));
	}

	@Test
	public void settingsHoldEveryKeyAndOfferTheChooser() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		for (String key : KEYS)
			assertNotNull(key, settings.findPreference(key));
		ListPreference background = (ListPreference) settings.findPreference("background");
		assertEquals("skyboxblue", background.getValue());
		assertEquals(Arrays.asList("skyboxblue", "skyboxblueblack", "skyboxblueearth", "skyboxblueearthblack", "skytest6", "skytest13",
				"skyred", "skyboxgreen", "skyboxpink", "skyboxpurpgre", "skyboxyellowblue", "skyboxwhite"), Arrays.asList(background.getEntryValues()));

		// The setWallpaper preference is clicked twice: the negative answer must leave the screen
		// open, and the positive one must finish it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			// The cast selects the performClick(PreferenceScreen) overload for a null argument.
			settings.findPreference("setWallpaper").performClick((PreferenceScreen) null);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			// Idling the main looper runs whatever the click posted before isFinishing is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(button == AlertDialog.BUTTON_POSITIVE, settings.isFinishing());
		}
		// Only the positive pass started the chooser, so exactly one intent is queued: the first
		// call gets it and the second gets null.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started(settings));
		assertNull(started(settings));

		Settings again = Robolectric.buildActivity(Settings.class).setup().get();
		again.findViewById(R.id.done).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void rateDialogScrollsToTheLastPictureAndIsAnsweredOnce() {
		LauncherShortcut launcher = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Carousel carousel = (Carousel) dialog.findViewById(R.id.carousel);
		assertEquals(3, carousel.getChildCount());
		// The carousel must have moved to its last picture within 800 ms of main-looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertTrue(carousel.getChildAt(2).isSelected());
		assertFalse(carousel.getChildAt(0).isSelected());

		// A picture click opens the paid listing; the free button then opens the free one, closes
		// the dialog and stores the answer.
		carousel.getChildAt(0).performClick();
		assertEquals("market://details?id=evderix.starfieldLWP", started(launcher));
		dialog.findViewById(R.id.rateFree).performClick();
		assertEquals("market://details?id=evderix.starfieldLWPFree", started(launcher));
		assertFalse(dialog.isShowing());
		assertTrue(rater().getBoolean("dontshowagain", false));

		// A further launch must open no new dialog, so the latest dialog is still the one answered
		// above.
		Robolectric.buildActivity(LauncherShortcut.class).setup();
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void paidAndDismissButtonsAlsoStoreTheAnswer() {
		LauncherShortcut launcher = Robolectric.buildActivity(LauncherShortcut.class).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.ratePaid).performClick();
		assertEquals("market://details?id=evderix.starfieldLWP", started(launcher));
		assertTrue(rater().getBoolean("dontshowagain", false));

		// With the answer cleared, show() is called directly on the same launcher and must return
		// true.
		rater().edit().clear().commit();
		assertTrue(new CarouselHolder(launcher).show());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dismiss).performClick();
		assertFalse(dialog.isShowing());
		// Dismiss starts no listing, yet it still stores the answer.
		assertNull(started(launcher));
		assertTrue(rater().getBoolean("dontshowagain", false));
	}

	@Test
	public void preferenceIconShowsItsCarouselWithTheBadge() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		PreferenceIcon icon = (PreferenceIcon) settings.findPreference("fullVersion");
		// the settings list shows the row, and its layout selects the last picture
		ViewGroup row = (ViewGroup) icon.carousel.getParent();
		assertTrue(row.getChildAt(row.getChildCount() - 1) instanceof FreeBadgeView);
		assertEquals(3, icon.carousel.getChildCount());
		assertTrue(icon.carousel.getChildAt(2).isSelected());
		assertFalse(icon.carousel.getChildAt(0).isSelected());

		// Clicking the row opens an alert with the paid message; its positive button closes it
		// without starting an activity.
		icon.onClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.paid_message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(started(settings));
	}
}
