/*
 * Opens the market details page for package evderix.starfieldLWP when a carousel item is clicked;
 * the host reference is stored but not read.
 */
package evderix.starfieldLWPFree;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calronex.controls.OnItemClickListener;

@SuppressWarnings("unqualified-field-access")
final class MarketOpener implements OnItemClickListener {
	private final Context context;
	final CarouselHolder host;

	MarketOpener(final CarouselHolder host, final Context context) {
			this.host = host;
			this.context = context;

	}

	@Override
	public final void onItemClick() {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evderix.starfieldLWP"));
			// Throws ActivityNotFoundException when no installed app handles market URIs; nothing
			// here catches it.
			context.startActivity(intent);

	}
}
