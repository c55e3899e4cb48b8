package com.badlogic.gdx;

/** Stand-in for the engine's input: setInputProcessor(processor) sets who receives the events. */
public interface Input {
	void setInputProcessor(InputProcessor processor);
}
