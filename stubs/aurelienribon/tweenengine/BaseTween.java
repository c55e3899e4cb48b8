package aurelienribon.tweenengine;

import a.a.a_2;

/**
 * Stand-in for the tween engine's base tween. d (the field) asks its manager to remove it once
 * finished; e() tells it has finished, d() that it is started, c() frees it, b(delta) advances it.
 */
public abstract class BaseTween implements a_2 {
	public boolean d = true;
	boolean started;
	boolean finished;

	public boolean e() {
		return finished;
	}

	public boolean d() {
		return started;
	}

	/** Frees the tween after its manager has dropped it. */
	public void c() {
		started = false;
	}

	public abstract void b(float delta);
}
