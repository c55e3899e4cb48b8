package aurelienribon.tweenengine;

import java.util.ArrayList;

/** Stand-in for the tween engine's manager: objects holds the started tweens, isPaused pauses them. */
public class TweenManager {
	public final ArrayList<BaseTween> objects = new ArrayList<BaseTween>();
	public boolean isPaused;
}
