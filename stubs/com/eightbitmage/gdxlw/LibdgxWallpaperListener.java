package com.eightbitmage.gdxlw;

/** Stand-in for the live-wallpaper backend's wallpaper listener: home-screen offset and preview state. */
public interface LibdgxWallpaperListener {
	void offsetChange(float xOffset);

	void setIsPreview(boolean isPreview);
}
