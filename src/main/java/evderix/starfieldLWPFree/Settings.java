package evderix.starfieldLWPFree;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings, stored in the app's default preferences file
 * (evderix.starfieldLWPFree_preferences). While this wallpaper is not the one in use, a dialog
 * offers to set it.
 */
@SuppressWarnings("deprecation")
public final class Settings extends PreferenceActivity {

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.settings);
			setContentView(R.layout.settings);
			findViewById(R.id.done).setOnClickListener(new SettingsFinishListener(this));

			final WallpaperInfo wallpaper = WallpaperManager.getInstance(this).getWallpaperInfo();
			if (wallpaper == null || !wallpaper.getPackageName().equals(getPackageName())) {
					new AlertDialog.Builder(this).setMessage(R.string.set_wallpaper_message)
							.setPositiveButton(R.string.set_wallpaper, new SettingsChooserListener(this))
							.setNeutralButton(R.string.later, new SettingsNoopDialogListener(this))
							.setNegativeButton(android.R.string.cancel, new SettingsCancelDialogListener(this)).show();
			}
	}
}
