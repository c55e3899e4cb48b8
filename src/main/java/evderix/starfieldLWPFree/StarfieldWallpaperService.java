/*
 * Android calls onCreateEngine once per wallpaper instance, previews included. Each call builds a
 * fresh engine, passing this service as both arguments.
 */
package evderix.starfieldLWPFree;

import com.eightbitmage.gdxlw.LibdgxWallpaperService;

/**
 * The live wallpaper service that Android binds; each engine it creates draws the starfield.
 */
public final class StarfieldWallpaperService extends LibdgxWallpaperService {

	@Override
	public final Engine onCreateEngine() {
			return new StarfieldWallpaperEngine(this, this);
	}
}
