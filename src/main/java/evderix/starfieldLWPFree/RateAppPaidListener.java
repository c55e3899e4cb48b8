/*
 * Handles the rate button by optionally recording "dontshowagain", opening the market page for
 * package evderix.starfieldLWP, then dismissing the dialog.
 */
package evderix.starfieldLWPFree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateAppPaidListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Context context;
	private final SharedPreferences.Editor editor;
	final CarouselHolder host;

	RateAppPaidListener(final CarouselHolder host, final SharedPreferences.Editor editor, final Context context, final Dialog dialog) {
			this.host = host;
			this.editor = editor;
			this.context = context;
			this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
			// Skipped when the editor is null; commit is synchronous, so the flag is stored before
			// the store opens.
			if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
			}
			// A missing market handler throws here, before the dismiss call runs.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evderix.starfieldLWP")));
			dialog.dismiss();
	}
}
