/*
 * Loads the settings rows from XML, then swaps in a custom layout with a Done button. The
 * setWallpaper row is hooked to a three-button dialog.
 */
package evderix.starfieldLWPFree;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings, stored in the app's default preferences file
 * (evderix.starfieldLWPFree_preferences). The "Set wallpaper" row asks whether to open the live
 * wallpaper chooser.
 */
@SuppressWarnings("deprecation")
public final class Settings extends PreferenceActivity {

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The rows are added first. The custom layout must hold a list with Android's list id,
			// or the rows have nowhere to show.
			addPreferencesFromResource(R.xml.settings);
			setContentView(R.layout.settings);
			findViewById(R.id.done).setOnClickListener(new SettingsFinishListener(this));

			// findPreference returns null, and this line throws, if the XML has no setWallpaper
			// row. Returning true marks the click as handled.
			findPreference("setWallpaper").setOnPreferenceClickListener(preference -> {
					new AlertDialog.Builder(this).setMessage(R.string.set_wallpaper_message)
							.setPositiveButton(R.string.set_wallpaper, new SettingsChooserListener(this))
							.setNeutralButton(R.string.later, new SettingsNoopDialogListener(this))
							.setNegativeButton(android.R.string.cancel, new SettingsCancelDialogListener(this)).show();
					return true;
			});
	}
}
