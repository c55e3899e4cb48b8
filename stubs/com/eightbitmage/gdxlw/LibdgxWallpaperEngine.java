package com.eightbitmage.gdxlw;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/**
 * Stand-in for the live-wallpaper backend's engine: it does the host's part. On creation it makes
 * the application app and calls initialize(app) to set the wallpaper up; a surface change tells the
 * listener the preview state and resizes; visibility resumes or pauses; touches go to the input
 * processor; destruction disposes.
 */
public abstract class LibdgxWallpaperEngine extends WallpaperService.Engine {
	protected final LibdgxWallpaperService service;
	protected AndroidApplicationLW app;
	private LibdgxWallpaperListener listener;

	public LibdgxWallpaperEngine(LibdgxWallpaperService outer, LibdgxWallpaperService service) {
		outer.super();
		this.service = service;
	}

	/** Sets the wallpaper up on its application. */
	protected abstract void initialize(AndroidApplicationLW application);

	/** Sets the listener for offsets and the preview state. */
	public void setWallpaperListener(LibdgxWallpaperListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		setTouchEventsEnabled(true);
		app = new AndroidApplicationLW(service);
		initialize(app);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		if (listener != null)
			listener.setIsPreview(isPreview());
		app.resize(width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (visible)
			onResume();
		else
			onPause();
	}

	/** Pauses. */
	public void onPause() {
		app.pause();
	}

	/** Resumes. */
	public void onResume() {
		app.resume();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int masked = event.getActionMasked();
		int action = masked == MotionEvent.ACTION_MOVE ? 1
				: masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_POINTER_DOWN ? 0 : 2;
		for (int i = 0; i < event.getPointerCount(); i++)
			if (action == 1 || i == event.getActionIndex())
				app.touch(action, (int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		app.dispose();
	}
}
