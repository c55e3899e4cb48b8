package aurelienribon.tweenengine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tween engine's tween: it moves a target's x and y (accessor type 3) from where
 * they are at its first update to the values given to target(x, y), over duration(seconds), with an
 * optional easing, and calls its callback when it ends.
 */
public class Tween extends BaseTween {
	private static final Map<Class<?>, TweenAccessor> accessors = new HashMap<Class<?>, TweenAccessor>();
	private final Object target;
	private final float[] start = new float[2];
	private final float[] end = new float[2];
	private boolean initialized;
	private float duration;
	private float elapsed;
	private TweenEquation easing;
	private TweenCallback callback;

	protected Tween(Object target) {
		this.target = target;
	}

	/** Registers the accessor for a class of targets. */
	public static void registerAccessor(Class<?> type, TweenAccessor accessor) {
		accessors.put(type, accessor);
	}

	/** A new tween of the target. */
	public static Tween to(Object target) {
		return new Tween(target);
	}

	/** The x and y to reach. */
	public Tween target(float x, float y) {
		end[0] = x;
		end[1] = y;
		return this;
	}

	/** Duration in seconds. */
	public Tween duration(int seconds) {
		duration = seconds;
		return this;
	}

	public Tween ease(TweenEquation easing) {
		this.easing = easing;
		return this;
	}

	public Tween setCallback(TweenCallback callback) {
		this.callback = callback;
		return this;
	}

	/** Starts the tween in a manager. */
	public Tween start(TweenManager manager) {
		started = true;
		manager.objects.add(this);
		return this;
	}

	@Override
	public void update(float delta) {
		if (!started || finished)
			return;
		TweenAccessor accessor = accessors.get(target.getClass());
		if (!initialized) {
			// Always type 3, not the type given to the library's Tween.to.
			accessor.getValues(target, 3, start);
			initialized = true;
		}
		elapsed += delta;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		// No easing means linear here; the library defaults to Quad.INOUT.
		float k = easing == null ? t : easing.compute(t);
		accessor.setValues(target, 3, new float[] { start[0] + (end[0] - start[0]) * k, start[1] + (end[1] - start[1]) * k });
		if (t >= 1) {
			finished = true;
			if (callback != null)
				callback.onEvent(this);
		}
	}
}
