package evderix.starfieldLWPFree;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * new Handler() binds to the looper of the thread calling onShow. The scroll runs there 800 ms
 * later.
 */
final class DialogShowListener implements DialogInterface.OnShowListener {
	DialogShowListener(final CarouselHolder host) {
			this.host = host;
	}

	final CarouselHolder host;

	@Override
	public final void onShow(final DialogInterface dialog) {
			// scrolls to the last one of the carousel after a short delay

			new Handler().postDelayed(new ScrollToLastRunnable(this), 800);

	}
}
