package com.eightbitmage.gdxlw;

/** Stand-in for the live-wallpaper backend's wallpaper listener: home-screen offset and preview state. */
public interface a_2 {
	void a(float xOffset);

	void a(boolean isPreview);
}
