/*
 * Selects the last child of the carousel held by the listener's host; DialogShowListener posts it
 * 800 ms after the dialog appears.
 */
package evderix.starfieldLWPFree;

@SuppressWarnings("unqualified-field-access")
final class ScrollToLastRunnable implements Runnable {
	final DialogShowListener wrapper;

	ScrollToLastRunnable(final DialogShowListener listener) {
			wrapper = listener;
	}

	@Override
	public final void run() {
			wrapper.host.carousel.setSelection(wrapper.host.carousel.getChildCount() - 1);
	}
}
