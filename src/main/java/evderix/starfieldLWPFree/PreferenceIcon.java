/*
 * Gives the settings row a custom view. The inflated layout's carousel is kept in a field, a badge
 * view is laid on top, and a layout listener that gets this preference runs after layout. A click
 * opens an OK dialog with the row's title.
 */
package evderix.starfieldLWPFree;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calronex.controls.Carousel;

/**
 * Settings row showing the paid edition's pictures in a carousel, under a "FREE" badge. A click
 * tells what the paid edition adds.
 */
public final class PreferenceIcon extends Preference {
	Carousel carousel;

	public PreferenceIcon(final Context context, final AttributeSet attrs) {
			super(context, attrs);
	}

	@Override
	protected final View onCreateView(final ViewGroup parent) {
			// The view is not attached to parent, because onCreateView must return it. The cast
			// needs the layout's root to be a ViewGroup.
			final ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.preference_icon, parent, false);
			carousel = (Carousel) view.findViewById(R.id.carousel);
			// The badge is added after the layout's own children, so it draws over them. The size,
			// 60 by 60, is in pixels.
			view.addView(new FreeBadgeView(this, getContext()), new FrameLayout.LayoutParams(60, 60));
			view.getViewTreeObserver().addOnGlobalLayoutListener(new PreferenceIconLayoutListener(this));
			return view;
	}

	@Override
	protected final void onClick() {
			new AlertDialog.Builder(getContext()).setTitle(getTitle()).setMessage(R.string.paid_message)
					.setPositiveButton(android.R.string.ok, new PreferenceIconDialogListener(this)).show();
	}
}
