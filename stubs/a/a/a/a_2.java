package a.a.a;

/** Stand-in for the tween engine's easing equations; a eases in and out (quadratic). */
public abstract class a_2 {
	public static final a_2 a = new a_2() {
		@Override
		public float b(float t) {
			return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		}
	};

	/** The eased fraction for a time fraction t in [0, 1]. */
	public abstract float b(float t);
}
