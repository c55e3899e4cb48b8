package a.a;

import aurelienribon.tweenengine.Tween;

/** Stand-in for the tween engine's tween under its short name. */
public class d extends Tween {
	protected d(Object target) {
		super(target);
	}

	/** A new tween of the target. */
	public static d a(Object target) {
		return new d(target);
	}
}
