/*
 * Adapts the Starfield scene to both the libgdx application lifecycle and the live wallpaper
 * callbacks. Every lifecycle method passes straight through to Starfield, and the preview flag is
 * stored in the inherited snapping field.
 */
package evderix.starfieldLWPFree;

import com.badlogic.gdx.ApplicationListener;
import com.eightbitmage.gdxlw.LibdgxWallpaperListener;

import evderix.decal.Starfield;

public abstract class BaseStarfieldRenderer extends Starfield implements ApplicationListener, LibdgxWallpaperListener {

	/**
	 * Empty here; StarfieldRenderer overrides it to follow home-screen scrolling.
	 */
	@Override
	public void offsetChange(final float offset) {
	}

	/**
	 * Remembers whether the wallpaper runs as a preview; checked when resizing.
	 */
	@Override
	public final void setIsPreview(final boolean isPreview) {
			snapping = isPreview;
	}

	@Override
	public void create() {
			super.create();
	}

	@Override
	public final void resume() {
			super.resume();
	}

	@Override
	public void render() {
			super.render();
	}

	@Override
	public void resize(final int width, final int height) {
			super.resize(width, height);
	}

	@Override
	public void pause() {
			super.pause();
	}

	@Override
	public final void dispose() {
			super.dispose();
	}

}
