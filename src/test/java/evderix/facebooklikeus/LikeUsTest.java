/*
 * Drives the like-us screen and the Settings screen under Robolectric. It answers dialogs by
 * pressing their buttons, then reads back which links were started and what was stored. started
 * pops the next recorded activity Intent, so each call uses up one record and returns null when
 * none is left. Host.prefs reads the wallpaper's preferences file that the rows write to.
 */
package evderix.facebooklikeus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import evderix.starfieldLWPFree.Host;
import evderix.starfieldLWPFree.Settings;

@RunWith(RobolectricTestRunner.class)
public class LikeUsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String started() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	private static void answer(PreferenceFacebook row, int button) {
		// onClick opens the row's dialog, and the latest dialog is that one. Idling the main
		// looper runs whatever the button click posted.
		row.onClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void confirmedLikeOpensThePageAndIsRemembered() {
		// setup takes the activity through create, start and resume, so the preference rows exist
		// before they are looked up.
		PreferenceActivity screen = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		PreferenceScreen rows = screen.getPreferenceScreen();
		assertEquals(3, rows.getPreferenceCount());
		assertEquals("Buy", rows.getPreference(2).getTitle());
		PreferenceFacebook facebook = (PreferenceFacebook) screen.findPreference("facebook");

		answer(facebook, AlertDialog.BUTTON_POSITIVE);
		assertEquals("fb://page/100000000000000", started());
		assertTrue(Host.prefs().getBoolean("facebook", false));
		// A yes stores the row's key as true, sets the summary to Thanks and disables the row.
		assertEquals("Thanks", facebook.getSummary().toString());
		assertFalse(facebook.isEnabled());

		// opened again, the liked row is dropped from the screen
		PreferenceActivity again = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		assertNull(again.findPreference("facebook"));
		assertNotNull(again.findPreference("twitter"));
	}

	@Test
	public void webPageWhenNoAppTakesTheLink() {
		// With checkActivities on, starting an Intent that no registered activity resolves throws
		// ActivityNotFoundException, as on a device. Only a browser for plain http is registered
		// here, so each row must fall back to its web page.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("browser", "browser.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		PreferenceActivity screen = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		PreferenceFacebook facebook = (PreferenceFacebook) screen.findPreference("facebook");
		PreferenceFacebook twitter = (PreferenceFacebook) screen.findPreference("twitter");

		answer(facebook, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://www.facebook.com/pages/ExampleStudio/100000000000000", started());
		answer(twitter, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://twitter.com/examplestudio", started());
		assertTrue(Host.prefs().getBoolean("twitter", false));
	}

	@Test
	public void twitterAppGetsTheFollowLinkAndNoClearsTheLike() {
		PreferenceActivity screen = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		PreferenceFacebook twitter = (PreferenceFacebook) screen.findPreference("twitter");
		answer(twitter, AlertDialog.BUTTON_NEGATIVE);
		assertNull(started());
		// The read's default of true proves that a no wrote false. Nothing was started, and the
		// row stays enabled for another try.
		assertFalse(Host.prefs().getBoolean("twitter", true));
		assertTrue(twitter.isEnabled());

		answer(twitter, AlertDialog.BUTTON_POSITIVE);
		// the app's page and then its follow link go out on one Intent that the code re-points, so both
		// records read the follow link
		assertEquals("twitter://follow?user_id=100000000", started());
		assertEquals("twitter://follow?user_id=100000000", started());
	}

	@Test
	public void buyAndDirectRowsOpenTheirPagesAtOnce() {
		PreferenceActivity screen = Robolectric.buildActivity(FacebooklikeusActivity.class).setup().get();
		// The cast picks the performClick overload that takes a PreferenceScreen. The Buy row
		// opens its store page without any dialog.
		screen.getPreferenceScreen().getPreference(2).performClick((PreferenceScreen) null);
		assertEquals("market://details?id=com.example.unlocker", started());

		PreferenceActivity settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Settings has its own direct rows for both pages, and these also open without asking.
		settings.findPreference("facebookPage").performClick((PreferenceScreen) null);
		assertEquals("fb://page/100000000000000", started());
		settings.findPreference("twitterPage").performClick((PreferenceScreen) null);
		// as above, both records read the follow link
		assertEquals("twitter://follow?user_id=100000000", started());
		assertEquals("twitter://follow?user_id=100000000", started());
	}
}
