/*
 * Tween accessor for a Decal with three types: 1 reads b() and writes d(), 2 reads c() and writes
 * e(), and 3 does both, using value slots 0 and 1.
 */
package evderix.decal;

import com.badlogic.gdx.graphics.g3d.decals.Decal;

import aurelienribon.tweenengine.TweenAccessor;

public class DecalFloatAccessor implements TweenAccessor {

	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues) {
		// The return value is the count of slots filled: 1, raised to 2 for type 3.
		int result = 1;
		final Decal decal = (Decal)target;

		switch (tweenType) {
		case 1:
			returnValues[0] = decal.b();
			break;
		case 2:
			returnValues[0] = decal.c();
			break;
		case 3:
			returnValues[0] = decal.b();
			returnValues[1] = decal.c();
			result = 2;
			break;
		// With assertions off, an unknown type returns -1 and fills nothing.
		default:
			assert false;
			result = -1;
		}

		return result;
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues) {
		final Decal decal = (Decal)target;

		switch (tweenType) {
		case 1:
			decal.d(newValues[0]);
			break;
		case 2:
			decal.e(newValues[0]);
			break;
		case 3:
			decal.d(newValues[0]);
			decal.e(newValues[1]);
			break;
		default:
			assert false;
		}
	}

}
