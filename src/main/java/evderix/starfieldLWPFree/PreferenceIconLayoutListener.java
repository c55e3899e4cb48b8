/*
 * On every global layout of the observed view tree, selects the last child of the preference
 * icon's carousel; with no children, the requested index is -1.
 */
package evderix.starfieldLWPFree;

import android.view.ViewTreeObserver;

final class PreferenceIconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PreferenceIcon preferenceIcon;

	PreferenceIconLayoutListener(final PreferenceIcon preferenceIcon) {
			this.preferenceIcon = preferenceIcon;
	}

	@Override
	public final void onGlobalLayout() {
			// selects the last element of the carousel
			preferenceIcon.carousel.setSelection(preferenceIcon.carousel.getChildCount() - 1);

	}

}
