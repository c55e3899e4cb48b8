package aurelienribon.tweenengine;

/** Stand-in for the tween engine's easing equations; easeInOutQuad eases in and out (quadratic). */
public interface TweenEquations {
	TweenEquation easeInOutQuad = new TweenEquation() {
		@Override
		public float compute(float t) {
			return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		}
	};
}
