/*
 * Closes the settings activity when the attached view is clicked, returning to whatever started
 * it.
 */
package evderix.starfieldLWPFree;

import android.view.View;

final class SettingsFinishListener implements View.OnClickListener {


	final Settings settings;

	SettingsFinishListener(final Settings settings) {
			this.settings = settings;
	}

	@Override
	public final void onClick(final View v) {
			settings.finish();
	}
}
