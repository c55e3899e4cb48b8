/*
 * Drives the live wallpaper starfield: it follows home-screen scroll offsets, centres the view in
 * previews, adds gyroscope deltas within a symmetric lock, and reloads settings by preference key.
 * StarfieldWallpaperEngine calls offsetChange, applyGyroDelta and loadPreferences.
 */
package evderix.starfieldLWPFree;

import android.view.Surface;

import com.badlogic.gdx.backends.android.livewallpaper.InputProcessorLW;

import evderix.decal.DebugLog;
import evderix.decal.Starfield;

@SuppressWarnings("deprecation")
public final class StarfieldRenderer extends BaseStarfieldRenderer implements InputProcessorLW {

	@Override
	public final void offsetChange(final float offset) {
			// dragging latches to true on the first offset other than 0 and 0.5 (for example,
			// 0.25) and is never reset here; the target is updated on every call.
			if (!dragging) {
					if (offset != 0 && offset != 0.5f) {
							dragging = true;
					}
			}
			setTargetOffset(offset);
	}

	@Override
	public final void pause() {
			super.pause();
	}

	@Override
	public final void create() {
			super.create();
	}

	@Override
	public final void resize(final int width, final int height) {
			super.resize(width, height);
			DebugLog.log("gdx", "resize BlankLW");
			// In preview, both offsets snap to the centre 0.5; otherwise the displayed offset
			// becomes the current and target offset.
			if (snapping) {
					DebugLog.log("gdx", "ispreview, setting 0.5f to everyone");
					offset = 0.5f;
					setTargetOffset(0.5f);
			}
			else {
					offset = displayedOffset;
					setTargetOffset(offset);

			}
	}

	@Override
	public final void render() {
			super.render();
	}

	@Override
	public final boolean keyDown(final int keycode) {
			return false;
	}

	@Override
	public final boolean keyUp(final int keycode) {
			return false;
	}

	// not in interface
	public final void loadPreferences(final String key) {
			onPreferenceChanged("evderix.starfieldLWPFree_preferences", key);
	}

	
	/**
	 * @param rot gyroscope values, turned to the current display orientation and added to the rotation
	 *            as long as it stays within the rotation lock
	 */
	public final void applyGyroDelta(final float[] rot) {
			this.position = rot;

			switch (orientation) {
			case Surface.ROTATION_0:
					position = rot;
					break;
			// Example: rot = (a, b) becomes (-b, a) here, (-a, -b) at ROTATION_180, and (b, -a) at
			// ROTATION_270.
			case Surface.ROTATION_90:
					positionBuffer = position[0];
					position[0] = -position[1];
					position[1] = positionBuffer;
					break;
			case Surface.ROTATION_180:
					position[0] = -position[0];
					position[1] = -position[1];
					break;
			case Surface.ROTATION_270:
					positionBuffer = position[0];
					position[0] = position[1];
					position[1] = -positionBuffer;
					break;
			default:
					position = rot;
					break;
			}



			// Each axis is checked on its own, and a step is dropped whole if the sum would reach
			// ±rotationLock; with a lock of 1, 0.9 + 0.2 is skipped.
			if (!(rotation[1] + position[1] >= Starfield.rotationLock) && !(rotation[1] + position[1] <= -Starfield.rotationLock)) {
					rotation[1] += position[1];
			}
			if (!(rotation[0] + position[0] >= Starfield.rotationLock) && !(rotation[0] + position[0] <= -Starfield.rotationLock)) {
					rotation[0] += position[0];
			}

			if (ready) {
					ready = false;
			}
	}

}
