package evderix.decal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.decals.GroupPlug;

/**
 * Group plug that turns two GL capabilities on in beforeGroup() and off in afterGroup(), in reverse order.
 */
public final class AlphaLightingPlug implements GroupPlug {
	public float alphaThreshold;

	/**
	 * The threshold starts at 0.01 and is passed to Gdx.g in beforeGroup(). Callers may change the public
	 * field between frames.
	 */
	private AlphaLightingPlug() {
		alphaThreshold = 0.01F;
	}

	/**
	 * The byte is ignored. This is the only public way to build the plug.
	 */
	public AlphaLightingPlug(byte unused) {
		this();
	}

	@Override
	public final void beforeGroup() {
		Gdx.g.glEnable(2896);
		Gdx.f.glEnable(3008);
		Gdx.g.a(alphaThreshold);
	}

	@Override
	public final void afterGroup() {
		Gdx.f.glDisable(3008);
		Gdx.g.glDisable(2896);
	}

}
