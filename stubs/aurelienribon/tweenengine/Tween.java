package aurelienribon.tweenengine;

import a.a.h;
import animation.tween.ValueAccessor;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tween engine's tween: it moves a target's x and y (accessor type 3) from where
 * they are at its first update to the values given to a(x, y), over a(duration) seconds, with an
 * optional easing, and calls its callback when it ends.
 */
public class Tween extends BaseTween {
	private static final Map<Class<?>, ValueAccessor> accessors = new HashMap<Class<?>, ValueAccessor>();
	private final Object target;
	private final float[] start = new float[2];
	private final float[] end = new float[2];
	private boolean initialized;
	private float duration;
	private float elapsed;
	private a.a.a.a_2 easing;
	private h callback;

	protected Tween(Object target) {
		this.target = target;
	}

	/** Registers the accessor for a class of targets. */
	public static void a(Class<?> type, ValueAccessor accessor) {
		accessors.put(type, accessor);
	}

	/** A new tween of the target. */
	public static Tween a(Object target) {
		return new Tween(target);
	}

	/** The x and y to reach. */
	public Tween a(float x, float y) {
		end[0] = x;
		end[1] = y;
		return this;
	}

	/** Duration in seconds. */
	public Tween a(int seconds) {
		duration = seconds;
		return this;
	}

	public Tween a(a.a.a.a_2 easing) {
		this.easing = easing;
		return this;
	}

	public Tween a(h callback) {
		this.callback = callback;
		return this;
	}

	/** Starts the tween in a manager. */
	public Tween a(TweenManager manager) {
		started = true;
		manager.a.add(this);
		return this;
	}

	@Override
	public void b(float delta) {
		if (!started || finished)
			return;
		ValueAccessor accessor = accessors.get(target.getClass());
		if (!initialized) {
			accessor.getValues(target, 3, start);
			initialized = true;
		}
		elapsed += delta;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		float k = easing == null ? t : easing.b(t);
		accessor.setValues(target, 3, new float[] { start[0] + (end[0] - start[0]) * k, start[1] + (end[1] - start[1]) * k });
		if (t >= 1) {
			finished = true;
			if (callback != null)
				callback.a(this);
		}
	}
}
