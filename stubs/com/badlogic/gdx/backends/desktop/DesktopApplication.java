package com.badlogic.gdx.backends.desktop;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

import java.awt.Canvas;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the engine's desktop backend. It runs a listener in an AWT window: internal files
 * come from a folder given at start, the GL draws nothing, frames run on a Swing timer with the
 * elapsed time, and the window's key presses, releases and mouse drags go to the input processor
 * (with the engine's key codes). Preferences live in memory.
 */
public class DesktopApplication implements Application, Graphics, Input, Files {
	private final ApplicationListener listener;
	private final File root;
	private final GL10 gl = new GL10() {
	};
	private final Map<String, Properties> preferences = new HashMap<String, Properties>();
	public final Frame frame;
	public final Canvas canvas = new Canvas();
	private final javax.swing.Timer timer = new javax.swing.Timer(1, e -> frame());
	private InputProcessor processor;
	private float delta;
	private long lastFrame = -1;

	public DesktopApplication(ApplicationListener listener, String title, int width, int height, File folder) {
		this.listener = listener;
		root = folder.getAbsoluteFile();
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.f = gl;
		Gdx.g = gl;
		frame = new Frame(title);
		canvas.setSize(width, height);
		canvas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				int key = keycode(e.getKeyCode());
				if (processor != null && key >= 0)
					processor.keyDown(key);
			}

			@Override
			public void keyReleased(KeyEvent e) {
				int key = keycode(e.getKeyCode());
				if (processor != null && key >= 0)
					processor.keyUp(key);
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (processor != null)
					processor.touchDown(e.getX(), e.getY(), 0, e.getButton() - 1);
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (processor != null)
					processor.touchDragged(e.getX(), e.getY(), 0);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (processor != null)
					processor.touchUp(e.getX(), e.getY(), 0, e.getButton() - 1);
			}
		};
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});
		frame.add(canvas);
		frame.pack();
		frame.setVisible(true);
		canvas.requestFocus();
		listener.create();
		listener.resize(width, height);
		timer.start();
	}

	/** The engine's key code for an AWT key code, or -1. */
	static int keycode(int awt) {
		// Only letters, arrows, comma, period and space map, and keyTyped is never sent, where the
		// engine passes every key; other keys give -1 and are dropped. For example, VK_C (67)
		// gives 29 + 67 - 65 = 31.
		if (awt >= KeyEvent.VK_A && awt <= KeyEvent.VK_Z)
			return 29 + awt - KeyEvent.VK_A;
		switch (awt) {
		case KeyEvent.VK_UP:
			return 19;
		case KeyEvent.VK_DOWN:
			return 20;
		case KeyEvent.VK_LEFT:
			return 21;
		case KeyEvent.VK_RIGHT:
			return 22;
		case KeyEvent.VK_COMMA:
			return 55;
		case KeyEvent.VK_PERIOD:
			return 56;
		case KeyEvent.VK_SPACE:
			return 62;
		default:
			return -1;
		}
	}

	/** Renders one frame with the time since the previous one. */
	public void frame() {
		long now = System.nanoTime();
		delta = lastFrame < 0 ? 0 : (now - lastFrame) / 1e9f;
		lastFrame = now;
		listener.render();
	}

	/** Stops the frames, pauses, disposes and closes the window. */
	public void exit() {
		timer.stop();
		listener.pause();
		listener.dispose();
		frame.dispose();
	}

	@Override
	public Application.ApplicationType getType() {
		return Application.ApplicationType.Desktop;
	}

	@Override
	public void log(String tag, String message) {
		System.out.println(tag + ": " + message);
	}

	@Override
	public Preferences getPreferences(String name) {
		final Properties values = preferences.computeIfAbsent(name, n -> new Properties());
		return new Preferences() {
			@Override
			public String getString(String key, String defaultValue) {
				return values.getProperty(key, defaultValue);
			}

			@Override
			public boolean getBoolean(String key, boolean defaultValue) {
				return Boolean.parseBoolean(values.getProperty(key, String.valueOf(defaultValue)));
			}
		};
	}

	@Override
	public GL10 getGL10() {
		return gl;
	}

	@Override
	public float getDeltaTime() {
		return delta;
	}

	@Override
	public int getWidth() {
		return canvas.getWidth();
	}

	@Override
	public int getHeight() {
		return canvas.getHeight();
	}

	@Override
	public void j() {
		lastFrame = -1;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public FileHandle getFileHandle(String path, Files.FileType type) {
		return internal(path);
	}

	/** An internal file: a path in the folder, or an absolute path as it is. */
	@Override
	public FileHandle internal(String path) {
		File file = new File(path);
		return new FileHandle((file.isAbsolute() ? file : new File(root, path)).getPath());
	}
}
