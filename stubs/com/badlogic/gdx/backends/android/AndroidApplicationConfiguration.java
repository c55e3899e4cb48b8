package com.badlogic.gdx.backends.android;

/** Stand-in for the Android backend's settings: h the anti-aliasing samples, a, i and j switches the GL stand-in ignores. */
public class AndroidApplicationConfiguration {
	public int h;
	public boolean a;
	public boolean i;
	public boolean j;
}
