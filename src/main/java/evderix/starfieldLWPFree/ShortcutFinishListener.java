/*
 * Closes the launcher shortcut activity on click without starting anything else.
 */
package evderix.starfieldLWPFree;

import android.view.View;

final class ShortcutFinishListener implements View.OnClickListener {
	final LauncherShortcut shortcut;

	ShortcutFinishListener(final LauncherShortcut shortcut) {
			this.shortcut = shortcut;

	}

	@Override
	public final void onClick(final View view) {
			shortcut.finish();
	}
}
