/*
 * Dialog click handler whose body is empty; the stored settings reference is never read, so any
 * button press changes nothing.
 */
package evderix.starfieldLWPFree;

import android.content.DialogInterface;

/**
 * Does nothing
 */
final class SettingsNoopDialogListener implements DialogInterface.OnClickListener {
	final Settings settings;

	SettingsNoopDialogListener(final Settings settings) {
			this.settings = settings;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
			// no op
	}
}
