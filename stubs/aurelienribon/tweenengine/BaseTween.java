package aurelienribon.tweenengine;

/**
 * Stand-in for the tween engine's base tween. isAutoRemoveEnabled asks its manager to remove it
 * once finished; free() frees it, update(delta) advances it.
 */
public abstract class BaseTween {
	public boolean isAutoRemoveEnabled = true;
	boolean started;
	boolean finished;

	public boolean isFinished() {
		return finished;
	}

	public boolean isStarted() {
		return started;
	}

	/** Frees the tween after its manager has dropped it. */
	public void free() {
		// Only clears started; the library's Tween.free pools it.
		started = false;
	}

	public abstract void update(float delta);
}
