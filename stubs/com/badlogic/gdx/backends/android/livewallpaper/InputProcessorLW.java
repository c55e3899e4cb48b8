package com.badlogic.gdx.backends.android.livewallpaper;

import com.badlogic.gdx.InputProcessor;

/** Stand-in for the live-wallpaper backend's input processor type. */
public interface InputProcessorLW extends InputProcessor {
}
