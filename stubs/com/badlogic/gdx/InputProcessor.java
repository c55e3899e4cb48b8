package com.badlogic.gdx;

/** Stand-in for the engine's input events: key down/up/typed, touch down/dragged/up. */
public interface InputProcessor {
	boolean a(int keycode);

	boolean b(int keycode);

	boolean a(char character);

	boolean a(int screenX, int screenY, int pointer, int button);

	boolean a(int screenX, int screenY, int pointer);

	boolean b(int screenX, int screenY, int pointer, int button);
}
