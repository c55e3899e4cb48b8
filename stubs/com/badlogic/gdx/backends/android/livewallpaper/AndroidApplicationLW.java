package com.badlogic.gdx.backends.android.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the live-wallpaper backend's application, the host's part only: it runs its
 * listener's create (once the surface has a size), resize, frames (on the main looper, while
 * visible), pause, resume and dispose, reads files from the app's assets, preferences from its SharedPreferences, and passes
 * touches to the input processor.
 */
public class AndroidApplicationLW implements Application, Input, Files {
	private static final long FRAME_MS = 16;
	private final Context context;
	private final AndroidGraphicsLW graphics = new AndroidGraphicsLW();
	/**
	 * Frames come from this main-looper Handler every FRAME_MS, not from a GL render thread as in
	 * the engine's own backend.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running)
				return;
			makeCurrent();
			graphics.frame();
			listener.render();
			handler.postDelayed(this, FRAME_MS);
		}
	};
	private ApplicationListener listener;
	private InputProcessor processor;
	private boolean created;
	private boolean running;
	private boolean paused;

	public AndroidApplicationLW(Context context) {
		this.context = context;
	}

	/** Sets the listener up; its create runs when the surface first has a size. */
	public void a(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		makeCurrent();
	}

	/** Makes this application the one that Gdx points at. */
	public void makeCurrent() {
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.f = graphics.gl;
		Gdx.g = graphics.gl;
	}

	/** The surface changed size: runs create the first time, then resize. */
	public void resize(int width, int height) {
		graphics.width = width;
		graphics.height = height;
		makeCurrent();
		if (!created)
			listener.create();
		created = true;
		listener.resize(width, height);
	}

	/** Stops the frames and runs pause. */
	public void pause() {
		if (!running)
			return;
		running = false;
		paused = true;
		handler.removeCallbacks(frame);
		makeCurrent();
		listener.pause();
	}

	/** Runs resume after a pause, then frames until the next pause. */
	public void resume() {
		if (running || !created)
			return;
		makeCurrent();
		if (paused)
			listener.resume();
		running = true;
		graphics.j();
		handler.post(frame);
	}

	/** Stops and runs dispose. */
	public void dispose() {
		pause();
		if (created)
			listener.dispose();
	}

	/** Passes a touch to the input processor: action 0 down, 1 dragged, 2 up. */
	public void touch(int action, int x, int y, int pointer) {
		if (processor == null)
			return;
		if (action == 0)
			processor.touchDown(x, y, pointer, 0);
		else if (action == 1)
			processor.touchDragged(x, y, pointer);
		else
			processor.touchUp(x, y, pointer, 0);
	}

	@Override
	public Application.ApplicationType getType() {
		return Application.ApplicationType.Android;
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public Preferences getPreferences(String name) {
		final SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return new Preferences() {
			@Override
			public String getString(String key, String defaultValue) {
				return preferences.getString(key, defaultValue);
			}

			@Override
			public boolean getBoolean(String key, boolean defaultValue) {
				return preferences.getBoolean(key, defaultValue);
			}
		};
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public FileHandle getFileHandle(String path, Files.FileType type) {
		return internal(path);
	}

	@Override
	public FileHandle internal(String path) {
		return new FileHandle(path) {
			@Override
			protected InputStream open() throws IOException {
				return context.getAssets().open(path);
			}
		};
	}
}
