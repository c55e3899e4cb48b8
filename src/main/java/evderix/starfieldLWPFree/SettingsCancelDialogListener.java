/*
 * Dialog button handler with an empty body; the settings screen it holds is never used, so clicks
 * have no side effect.
 */
package evderix.starfieldLWPFree;

import android.content.DialogInterface;

/**
 * Does nothing
 */
final class SettingsCancelDialogListener implements DialogInterface.OnClickListener {
	final Settings settings;

	SettingsCancelDialogListener(final Settings settings) {
			this.settings = settings;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
			// no op
	}
}
