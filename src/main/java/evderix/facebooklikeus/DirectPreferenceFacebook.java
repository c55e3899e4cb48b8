/*
 * Provides a settings row that shows a Facebook or Twitter icon and opens the matching page when
 * tapped. The custom type attribute in the app namespace picks the service while the object is
 * built, and that choice decides the icon and the links used. onBindView puts the icon in the
 * row's widget frame, and onClick first tries the native app URI and then falls back to a web
 * page.
 */
package evderix.facebooklikeus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evderix.starfieldLWPFree.R;

public class DirectPreferenceFacebook extends Preference {

	/**
	 * Set by the int constructor or by the type attribute; with neither it stays null and the row
	 * shows no icon.
	 */
	Drawable icon = null;
	/**
	 * At most one of these two flags is true, because they are set in exclusive branches.
	 */
	private boolean isFacebook = false;
	private boolean isTwitter = false;

	private Context appContext;
	private final String facebookUrl = "fb://page/100000000000000";
	private final String facebookWebUrl = "http://www.facebook.com/pages/ExampleStudio/100000000000000";
	private final String twitterAppUrl = "twitter://user?screen_name=examplestudio";
	private final String twitterFollowUrl = "twitter://follow?user_id=100000000";
	private final String twitterWebUrl = ("http://twitter.com/examplestudio");

	public DirectPreferenceFacebook(Context context) {
		super(context, null);
		initFromAttributes(context, null);
	}

	/**
	 * With null attrs, initFromAttributes sets no type flag, so it never replaces the icon loaded
	 * here and clicks open nothing.
	 */
	public DirectPreferenceFacebook(Context context, int icon) {
		super(context, null);
		this.icon = context.getResources().getDrawable(icon);
		initFromAttributes(context, null);
	}

	public DirectPreferenceFacebook(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);
	}

	public DirectPreferenceFacebook(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initFromAttributes(context, attrs);
	}

	private void initFromAttributes(Context context, AttributeSet attrs) {

		appContext = context.getApplicationContext();

		// Matching ignores case, so "Facebook" or "TWITTER" also select a service.
		if (attrs != null
				&& attrs.getAttributeValue(
						"http://schemas.android.com/apk/res-auto", "type")
						.equalsIgnoreCase("facebook")) {
			isFacebook = true;
			icon = context.getResources().getDrawable(R.drawable.f_logo1);

		} else if (attrs != null
				&& attrs.getAttributeValue(
						"http://schemas.android.com/apk/res-auto", "type")
						.equalsIgnoreCase("twitter")) {
			isTwitter = true;
			icon = context.getResources().getDrawable(R.drawable.twitter);

		}

		// Ensures the SpannableString below wraps text rather than null; with an empty summary the
		// span covers zero characters.
		if (getSummary() == null)
			setSummary("");

		final SpannableString s = new SpannableString(getSummary());
		// The colour span runs from index 0 to the full length, so the whole summary turns green.
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#69F0AE")), 0,
				s.length(), 0);
		setSummary(s);

		// The icon for the chosen service is loaded again, this time through the application
		// context.
		if (isFacebook) {
			icon = appContext.getResources().getDrawable(R.drawable.f_logo1);

		} else if (isTwitter) {
			icon = appContext.getResources().getDrawable(R.drawable.twitter);
		}
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		// A new ImageView is created on every bind, and any children already in the frame are
		// removed first, so a reused row never shows two icons.
		final ImageView iv = new ImageView(getContext());

		final LinearLayout widgetFrameView = ((LinearLayout) view
				.findViewById(android.R.id.widget_frame));

		// Layouts without a widget frame get no icon at all.
		if (widgetFrameView != null) {
			final int childCount = widgetFrameView.getChildCount();

			if (childCount > 0) {
				widgetFrameView.removeViews(0, childCount);
			}

			widgetFrameView.addView(iv);
			widgetFrameView.setVisibility(View.VISIBLE);

			iv.setImageDrawable(icon);
		}

	}

	@Override
	protected void onClick() {
		super.onClick();

		if (isFacebook) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(facebookUrl));
			// This flag is required because the activity is started from the application context
			// and not from an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The Facebook app URI is tried first; if no activity handles it, the same intent is
			// sent again with the web URL, and a second failure is ignored.
			try {
				appContext.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// facebook app is not installed try to call browser
				intent.setData(Uri.parse(facebookWebUrl));

				try {
					appContext.startActivity(intent);
				} catch (ActivityNotFoundException e2) {
					// something bad happens we are not able to show page
				}
			}
		} else if (isTwitter) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(twitterAppUrl));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// This flag records whether the profile opened in the app. If it did, a follow URI is
			// then launched as a second activity; if not, the web profile is opened instead.
			boolean success = true;
			try {
				appContext.startActivity(intent);
				intent.setData(Uri.parse(twitterFollowUrl));
			} catch (ActivityNotFoundException e) {
				// twitter app is not installed try to call browser
				success = false;
			}
			if (success) {
				intent.setData(Uri.parse(twitterFollowUrl));
				try {
					appContext.startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
			} else {
				intent.setData(Uri.parse(twitterWebUrl));
				try {
					appContext.startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
			}
		}
	}

}
