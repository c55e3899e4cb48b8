/*
 * Converts zoom amounts into a target offset on the owning Starfield, clamped to 0..1; the other
 * callbacks return false, except b(), which returns true.
 */
package evderix.decal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;

public final class ZoomGestureListener implements GestureDetector.GestureListener {
	final Starfield owner;
	float zoom;
	float screenWidth;
	float screenHeight;
	float screenSize;
	public ZoomGestureListener(Starfield starfield) {
		this.owner = starfield;
		zoom = 0f;
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		screenSize = (screenWidth + screenHeight) / 2;
	}
	@Override
	public final boolean d() {
		return false;
	}

	@Override
	public final boolean e() {
		return false;
	}

	@Override
	public final boolean a() {
		return false;
	}

	@Override
	public final boolean b() {
		return true;
	}

	@Override
	public final boolean c() {
		return false;
	}

	@Override
	public final boolean a(float valueX, float valueY) {
		return false;
	}

	@Override
	public final boolean zoom(int amount, int secondAmount) {
		if (owner.dragging && !owner.snapping) {
			return false;
		}
		// Screen size is read once, at construction. Example: an 800×480 screen gives screenSize
		// 640. An amount of 3200 then gives −3.2 / 640 · 100 = −0.5, so a targetOffset of 0.8
		// becomes 0.3.
		zoom = (-1f) * (amount / 1000.0f);
		
		zoom = zoom / screenSize;
		zoom *= 100.0f;
		zoom = zoom + owner.targetOffset;
		if (zoom < 0.0f) zoom = 0.0f; else if (zoom > 1.0f) zoom = 1.0f;
		owner.setTargetOffset(zoom);

		return true;
	}

}
