package evderix.decal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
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
		Gdx.g.glEnable(GL10.GL_LIGHTING);
		Gdx.f.glEnable(GL10.GL_ALPHA_TEST);
		Gdx.g.a(alphaThreshold);
	}

	@Override
	public final void afterGroup() {
		Gdx.f.glDisable(GL10.GL_ALPHA_TEST);
		Gdx.g.glDisable(GL10.GL_LIGHTING);
	}

}
