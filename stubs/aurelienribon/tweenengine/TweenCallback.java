package aurelienribon.tweenengine;

/** Stand-in for the tween engine's callback: onEvent(tween) runs when the tween ends. */
public interface TweenCallback {
	/**
	 * No event type here; the library's onEvent also takes one.
	 */
	void onEvent(BaseTween source);
}
