/*
 * Closes a dialog on click; if an editor was supplied, it first records "dontshowagain" as true
 * and commits it synchronously before dismissing.
 */
package evderix.starfieldLWPFree;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;
	final CarouselHolder host;

	DismissDialogListener(final CarouselHolder host, final SharedPreferences.Editor editor, final Dialog dialog) {
			this.host = host;
			this.editor = editor;
			this.dialog = dialog;

	}

	@Override
	public final void onClick(final View v) {
			// A null editor skips the preference write but still dismisses.
			if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
			}
			dialog.dismiss();
	}
}
