/*
 * Builds the rate dialog and decides whether to show it. show reads dontshowagain from the
 * apprater file and stops early when it is set. Otherwise it fills the carousel field and wires
 * the carousel and the three buttons to listeners. Each listener gets this holder and the dialog,
 * and the button listeners also share one editor. The carousel field is set before any listener is
 * attached, so it is only filled after a call that returned true.
 */
package evderix.starfieldLWPFree;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.calronex.controls.Carousel;
import com.calronex.main.LayoutIds;

/**
 * The rate dialog: a carousel of the paid edition's pictures and the rate-free, rate-paid and
 * dismiss buttons. Each button stores dontshowagain, after which the dialog is not shown again.
 */
final class CarouselHolder {
	/**
	 * Name of the private preferences file that holds the dontshowagain flag.
	 */
	static final String PREFERENCES = "apprater";
	private final Context context;
	Carousel carousel;

	CarouselHolder(final Context context) {
			this.context = context;
	}

	/** Shows the dialog unless dontshowagain is stored; returns whether it showed. */
	final boolean show() {
			final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
			if (preferences.getBoolean("dontshowagain", false)) {
					return false;
			}
			// One editor serves all three button listeners, so whichever button is pressed writes
			// through it.
			final SharedPreferences.Editor editor = preferences.edit();
			final Dialog dialog = new Dialog(context);
			dialog.setTitle(R.string.rate_title);
			dialog.setContentView(LayoutIds.maincarousel);
			carousel = (Carousel) dialog.findViewById(R.id.carousel);
			carousel.setOnItemClickListener(new MarketOpener(this, context));
			dialog.findViewById(R.id.rateFree).setOnClickListener(new RateAppFreeListener(this, editor, context, dialog));
			dialog.findViewById(R.id.ratePaid).setOnClickListener(new RateAppPaidListener(this, editor, context, dialog));
			dialog.findViewById(R.id.dismiss).setOnClickListener(new DismissDialogListener(this, editor, dialog));
			dialog.setOnShowListener(new DialogShowListener(this));
			dialog.show();
			return true;
	}
}
