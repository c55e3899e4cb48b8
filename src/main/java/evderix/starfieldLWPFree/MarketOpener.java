package evderix.starfieldLWPFree;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calronex.controls.h;

@SuppressWarnings("unqualified-field-access")
final class MarketOpener implements h {
	private final Context context;
	final CarouselHolder host;

	MarketOpener(final CarouselHolder forLoop, final Context context) {
			host = forLoop;
			this.context = context;

	}

	@Override
	public final void a() {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evderix.starfieldLWP"));
			context.startActivity(intent);

	}
}
