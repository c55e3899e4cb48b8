/*
 * On a dialog button click, launches the system live wallpaper chooser from the settings activity.
 */
package evderix.starfieldLWPFree;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the live wallpaper chooser and closes the settings
 */
final class SettingsChooserListener implements DialogInterface.OnClickListener {
	final Settings settings;

	SettingsChooserListener(final Settings settings) {
			this.settings = settings;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
			final Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			settings.startActivity(intent);

			// Finishing right after the launch removes settings from the back stack, so leaving
			// the chooser does not return to it.
			settings.finish();
	}
}
