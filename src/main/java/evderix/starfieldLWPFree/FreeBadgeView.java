/*
 * Draws a yellow diagonal band over the top-left corner of a layout, with red text laid along a
 * diagonal inside it, using fixed pixel coordinates.
 */
package evderix.starfieldLWPFree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

/**
 * Draws a "FREE" corner badge
 */
public final class FreeBadgeView extends LinearLayout {
	/**
	 * One Paint is reused on every draw; onDraw resets its style, colour and stroke width each
	 * time before painting the band.
	 */
	Paint paint = new Paint();

	public FreeBadgeView(final PreferenceIcon preferenceIcon, final Context context) {
			super(context);
			this.preferenceIcon = preferenceIcon;
			// LinearLayout skips onDraw by default, and clearing this flag is what makes the badge
			// render.
			this.setWillNotDraw(false);
	}


	final PreferenceIcon preferenceIcon;

	@Override
	public final void onDraw(final Canvas canvas) {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(Color.YELLOW);
			paint.setStrokeWidth(5);

			final Path triangle = new Path();
			triangle.moveTo(0, 24);
			triangle.lineTo(24, 0);
			triangle.lineTo(52, 0);
			triangle.lineTo(0, 52);
			triangle.lineTo(0, 24);
			triangle.close();
			canvas.drawPath(triangle, paint);

			final Path textPath = new Path();

			textPath.moveTo(0, 35);
			textPath.lineTo(35, 0);
			textPath.close();
			paint.setStrokeWidth(1);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);

			paint.setTextSize(20);
			paint.setColor(Color.RED);
			paint.setAntiAlias(true);
			canvas.drawTextOnPath("FREE", textPath, 2, 12, paint);
	}
}
