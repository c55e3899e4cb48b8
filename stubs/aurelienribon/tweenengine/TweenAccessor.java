package aurelienribon.tweenengine;

/** Stand-in for the tween engine's accessor: reads and writes a target's tweened values. */
public interface TweenAccessor {
	int getValues(Object target, int tweenType, float[] returnValues);

	void setValues(Object target, int tweenType, float[] newValues);
}
