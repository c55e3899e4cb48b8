/*
 * Keeps the flares moving by restarting their tweens. The shared Starfield holds the running
 * tweens in flares and the matching decals in flareDecals, so both must use the same index for the
 * same flare. When a tween completes, onEvent finds which slot it came from, picks a new edge
 * point for that decal, and stores the new tween it starts back into the same slot.
 */
package evderix.decal;

import com.badlogic.gdx.graphics.g3d.decals.Decal;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

// When a flare's tween ends, turns the flare and sends it on to a new position.
final class DecalTweenListener implements TweenCallback {

	final Starfield renderer;

	DecalTweenListener(final Starfield renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void onEvent(final BaseTween event) {
		DebugLog.log("onend", "onendccontens = :" + renderer.flares[0]);
		// Comparison is by reference, so only the tween currently held in slot 0 matches; storing
		// the new tween back into flares[0] lets the next completion match again.
		if (event == renderer.flares[0]) {
			final Decal decal = renderer.flareDecals.get(0);
			final Point2D p1 = renderer.randomEdgePosition(decal);
			final float angle = Starfield.angleBetween(decal, p1);
			decal.a().d();
			// The angle is measured from the decal toward the new point p1, and 180 is added to it
			// before passing it on.
			decal.c(angle + 180);

			renderer.flares[0] = Tween.to(renderer.flareDecals.get(0))
					.setCallback(renderer.flareListener).duration(Starfield.randomInt(60, 90)).ease(TweenEquations.easeInOutQuad)
					.target(p1.x, p1.y).start(renderer.tweenManager);

		} else if (event == renderer.flares[1]) {
			final Decal decal = renderer.flareDecals.get(1);
			final Point2D p1 = renderer.randomEdgePosition(decal);
			final float angle = Starfield.angleBetween(decal, p1);
			decal.a().d();
			decal.c(angle + 180);

			// Unlike slot 0, this flare uses a shorter duration from randomInt(30, 50) and sets no
			// easing equation.
			renderer.flares[1] = Tween.to(renderer.flareDecals.get(1))
					.setCallback(renderer.flareListener).duration(Starfield.randomInt(30, 50)).target(p1.x, p1.y)
					.start(renderer.tweenManager);

		}
	}

}
