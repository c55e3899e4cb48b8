/*
 * Builds the settings screen from R.xml.prefs and adds a Buy entry that opens a market details
 * page. It then removes the twitter and facebook entries if they are disabled, which is the state
 * a PreferenceFacebook puts itself in once its like or follow has been stored.
 */
package evderix.facebooklikeus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import evderix.starfieldLWPFree.R;

public class FacebooklikeusActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.prefs);

		// The one-argument constructor sets the launcher icon up front, so this entry has no type
		// and no dialog layout.
		final PreferenceFacebook buy = new PreferenceFacebook(
				getApplicationContext());
		buy.setSummary("");
		buy.setTitle("Buy");
		buy.setIntent(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.setAction(Intent.ACTION_VIEW)
				.setData(
						Uri.parse("market://details?id="
								+ "com.example.unlocker")));

		getPreferenceScreen().addPreference(buy);

		// These casts require the XML to declare the keyed entries as PreferenceFacebook.
		final PreferenceFacebook twitter = (PreferenceFacebook) getPreferenceManager()
				.findPreference("twitter");
		final PreferenceFacebook facebook = (PreferenceFacebook) getPreferenceManager()
				.findPreference("facebook");

		final PreferenceScreen preferenceScreen = getPreferenceScreen();
		if (!twitter.isEnabled())
			preferenceScreen.removePreference(twitter);

		if (!facebook.isEnabled())
			preferenceScreen.removePreference(facebook);
	}
}
