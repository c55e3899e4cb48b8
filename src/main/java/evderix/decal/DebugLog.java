package evderix.decal;

import com.badlogic.gdx.Gdx;

/**
 * Logs through Gdx.app only when DEBUG is set. DEBUG defaults to false.
 */
public final class DebugLog {
	static boolean DEBUG;

	public static void log(String tag, String message) {
		if (DEBUG) Gdx.app.log(tag,message);
	}
}
