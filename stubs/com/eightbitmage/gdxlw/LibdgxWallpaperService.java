package com.eightbitmage.gdxlw;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/** Stand-in for the live-wallpaper backend's service; its engines extend LibdgxWallpaperEngine. */
public abstract class LibdgxWallpaperService extends WallpaperService {
	/** Makes an engine's application the current one. */
	public static void makeCurrent(AndroidApplicationLW application) {
		application.makeCurrent();
	}
}
