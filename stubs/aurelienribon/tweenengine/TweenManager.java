package aurelienribon.tweenengine;

import java.util.ArrayList;

/** Stand-in for the tween engine's manager: a holds the started tweens, b pauses them. */
public class TweenManager {
	public final ArrayList a = new ArrayList();
	public boolean b;
}
