/*
 * When the view is clicked, the launcher shortcut activity opens the system live wallpaper chooser
 * and then finishes itself.
 */
package evderix.starfieldLWPFree;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

final class ShortcutChooserListener implements View.OnClickListener {
	final LauncherShortcut shortcut;

	ShortcutChooserListener(final LauncherShortcut shortcut) {
			this.shortcut = shortcut;
	}

	@Override
	public final void onClick(final View view) {
			final Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			shortcut.startActivity(intent);

			shortcut.finish();

	}
}
