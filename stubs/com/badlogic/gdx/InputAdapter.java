package com.badlogic.gdx;

/** Stand-in for the engine's input processor that handles nothing. */
public class InputAdapter implements InputProcessor {
	public boolean a(int keycode) {
		return false;
	}

	public boolean b(int keycode) {
		return false;
	}

	public boolean a(char character) {
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
