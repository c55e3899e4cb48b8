package com.badlogic.gdx;

/** Stand-in for the engine's life cycle: create, resize, render, pause, resume, dispose. */
public interface ApplicationListener {
	void a();

	void a(int width, int height);

	void b();

	void c();

	void d();

	void e();
}
