/*
 * Lets a dialog button be wired up without side effects; the preference icon it holds is never
 * read.
 */
package evderix.starfieldLWPFree;

import android.content.DialogInterface;

/**
 * Does nothing
 */
final class PreferenceIconDialogListener implements DialogInterface.OnClickListener {
	final PreferenceIcon preferenceIcon;

	PreferenceIconDialogListener(final PreferenceIcon preferenceIcon) {
			this.preferenceIcon = preferenceIcon;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
			// no op
	}
}
