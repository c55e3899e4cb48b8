package com.badlogic.gdx;

/** Stand-in for the engine's input: a(processor) sets who receives the events. */
public interface Input {
	void a(InputProcessor processor);
}
