/*
 * Provides a dialog-backed settings row that asks the user to like a Facebook page or follow a
 * Twitter account. It stores the outcome as a persisted boolean, liked. Setup reads the custom
 * type attribute and the android icon and dialogMessage attributes; onDialogClosed then launches
 * the chosen service on a positive result. Once liked is true, showThanks disables the row and
 * changes its summary, and this state is checked again at construction, on initial value, and on
 * every bind.
 */
package evderix.facebooklikeus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.DialogPreference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evderix.starfieldLWPFree.R;

public class PreferenceFacebook extends DialogPreference {

	/**
	 * One Drawable is used both as the row's widget icon and as the dialog icon.
	 */
	Drawable icon = null;
	private boolean isFacebook = false;
	private boolean isTwitter = false;

	private String dialogMessage;
	private int dialogLayoutId;
	private int messageViewId;
	private TextView messageView;
	/**
	 * Mirrors the persisted boolean; whenever it is read as true, the row is disabled through
	 * showThanks.
	 */
	private boolean liked;

	private Context appContext;
	private final String facebookUrl = "fb://page/100000000000000";
	private final String facebookWebUrl = "http://www.facebook.com/pages/ExampleStudio/100000000000000";
	private final String twitterAppUrl = "twitter://user?screen_name=examplestudio";
	private final String twitterFollowUrl = "twitter://follow?user_id=100000000";
	private final String twitterWebUrl = ("http://twitter.com/examplestudio");

	/**
	 * Because the icon is assigned before initFromAttributes runs, the whole icon == null block is
	 * skipped. That leaves no type, no dialog layout (dialogLayoutId stays 0) and no
	 * persisted-like check.
	 */
	public PreferenceFacebook(Context context) {
		super(context, null);
		icon = context.getResources().getDrawable(
				R.mipmap.ic_launcher);
		initFromAttributes(context, null);
	}

	public PreferenceFacebook(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);
	}

	public PreferenceFacebook(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFromAttributes(context, attrs);
	}

	private void initFromAttributes(Context context, AttributeSet attrs) {

		appContext = context.getApplicationContext();

		setPersistent(true);

		if (getSummary() == null)
			setSummary("");

		final SpannableString s = new SpannableString(getSummary());
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#69F0AE")), 0,
				s.length(), 0);
		setSummary(s);

		// All type, dialog and like setup happens only when no icon was set beforehand.
		if (icon == null) {
			// A resource given as android:icon is used; if the value is not a resource id, the
			// launcher icon is the default.
			if (attrs != null
					&& attrs.getAttributeValue(
							"http://schemas.android.com/apk/res/android",
							"icon") != null)
				icon = context.getResources().getDrawable(
						attrs.getAttributeResourceValue(
								"http://schemas.android.com/apk/res/android",
								"icon", R.mipmap.ic_launcher));
			else
				try {
					// Without that attribute, the icon of the com.android.vending package is used,
					// and the launcher icon is the fallback if that package is not found.
					icon = context.getPackageManager().getApplicationIcon(
							"com.android.vending");
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					icon = context.getResources().getDrawable(
							R.mipmap.ic_launcher);
				}

			// A recognised type overrides the icon chosen above and renames the positive button.
			if (attrs != null
					&& attrs.getAttributeValue(
							"http://schemas.android.com/apk/res-auto", "type")
							.equalsIgnoreCase("facebook")) {
				isFacebook = true;
				icon = context.getResources().getDrawable(R.drawable.f_logo1);
				setPositiveButtonText("Like This");

			} else if (attrs != null
					&& attrs.getAttributeValue(
							"http://schemas.android.com/apk/res-auto", "type")
							.equalsIgnoreCase("twitter")) {
				isTwitter = true;
				icon = context.getResources().getDrawable(R.drawable.twitter);
				setPositiveButtonText("Follow Us");

			}

			liked = getPersistedBoolean(false);

			setDialogIcon(icon);

			dialogLayoutId = R.layout.facebookdialog;
			messageViewId = R.id.fbDialogText;
			// The dialog message comes from android:dialogMessage and is later written into the
			// text view with the fbDialogText id.
			dialogMessage = attrs.getAttributeValue(
					"http://schemas.android.com/apk/res/android",
					"dialogMessage");

			if (liked)
				showThanks();
		}
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		final ImageView iv = new ImageView(getContext());

		final LinearLayout widgetFrameView = ((LinearLayout) view
				.findViewById(android.R.id.widget_frame));

		if (widgetFrameView != null) {
			final int childCount = widgetFrameView.getChildCount();
			if (childCount > 0) {
				widgetFrameView.removeViews(0, childCount);
			}

			widgetFrameView.addView(iv);
			widgetFrameView.setVisibility(View.VISIBLE);

			iv.setImageDrawable(icon);

			// The persisted flag is read again on each bind, so a like stored since the last bind
			// still disables the row.
			liked = getPersistedBoolean(false);

			if (liked)
				showThanks();
		}
	}

	/**
	 * Replaces the green summary with plain text and disables the row.
	 */
	private void showThanks() {
		setEnabled(false);
		setSummary("Thanks");
	}

	@Override
	protected void onClick() {
		super.onClick();
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		super.onClick(dialog, which);
		// BUTTON1 and BUTTON2 are the older constants for the positive and negative buttons. A
		// positive answer stores true here, and onDialogClosed then launches the service.
		if (which == DialogInterface.BUTTON1) {
			liked = true;
			persistBoolean(liked);
			showThanks();
		} else if (which == DialogInterface.BUTTON2) {
			liked = false;
			persistBoolean(liked);
		}
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		super.onSetInitialValue(restoreValue, defaultValue);
		// When restoring, a read that throws, such as a stored value that is not a boolean, is
		// treated as not liked. Without restore, defaultValue is ignored and liked becomes false.
		if (restoreValue) {
			try {
				liked = shouldPersist() ? getPersistedBoolean(liked) : false;
			} catch (final Exception e) {
				liked = false;
			}

			if (liked)
				showThanks();
		} else
			liked = false;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// Nothing happens on a negative close, and the superclass is called only for a positive
		// result.
		if (positiveResult) {
			super.onDialogClosed(positiveResult);

			if (isFacebook) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(facebookUrl));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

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

			// Liked is set to true after a positive close even if none of the launch attempts
			// succeeded.
			liked = true;

			if (shouldPersist())
				persistBoolean(liked);
		}
	}

	@Override
	protected View onCreateDialogView() {

		View dialogView = null;

		// A layout id of 0, as set by the one-argument constructor, returns no custom view.
		if (dialogLayoutId == 0)
			return dialogView;
		else {
			final LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialogView = inflater.inflate(dialogLayoutId, null);
			messageView = (TextView) dialogView.findViewById(messageViewId);
			// dialogMessage may be null when the attribute is absent.
			messageView.setText((CharSequence) dialogMessage);
			return dialogView;
		}
	}

	@Override
	public int getDialogLayoutResource() {
		return dialogLayoutId;
	}

	/**
	 * The superclass icon is ignored; the field, including any type-based override, is what the
	 * dialog shows.
	 */
	@Override
	public Drawable getDialogIcon() {
		super.getDialogIcon();

		return icon;
	}

}
