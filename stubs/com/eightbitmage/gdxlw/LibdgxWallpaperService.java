package com.eightbitmage.gdxlw;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/** Stand-in for the live-wallpaper backend's service; its engines extend b_2. */
public abstract class LibdgxWallpaperService extends WallpaperService {
	/** Makes an engine's application the current one. */
	public static void d(AndroidApplicationLW application) {
		application.makeCurrent();
	}
}
