package evderix.decal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g3d.decals.GroupPlug;

/**
 * When the flag is false, beforeGroup() leaves lighting alone, but afterGroup() always
 * disables it.
 */
public final class ConditionalLightingPlug implements GroupPlug {
	private boolean lightingEnabled = true;
	
	public ConditionalLightingPlug(boolean lightsEnabled) {
		lightingEnabled = lightsEnabled;
	}
	
	@Override
	public final void beforeGroup() {
		if (lightingEnabled) Gdx.g.glEnable(GL10.GL_LIGHTING);
	}

	@Override
	public final void afterGroup() {
		Gdx.g.glDisable(GL10.GL_LIGHTING);
	}

}
