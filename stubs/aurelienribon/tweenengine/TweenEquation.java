package aurelienribon.tweenengine;

/** Stand-in for the tween engine's easing equation. */
public abstract class TweenEquation {
	/** The eased fraction for a time fraction t in [0, 1]. */
	public abstract float compute(float t);
}
