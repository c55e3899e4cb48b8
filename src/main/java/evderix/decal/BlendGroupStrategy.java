/*
 * Sorts decals into groups 0 to 4 by a decal flag and by which of three texture-data fields
 * matches. It calls glEnable and glDisable for GL_BLEND on Gdx.g around groups 1, 3 and 4 only,
 * and does the same for GL_TEXTURE_2D around the whole pass.
 */
package evderix.decal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.PluggableGroupStrategy;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;

public final class BlendGroupStrategy extends PluggableGroupStrategy {
	public TextureData primaryTexture;
	public TextureData secondaryTexture;
	public TextureData tertiaryTexture;
	
	public BlendGroupStrategy(TextureData initialTextureData) {
		primaryTexture = initialTextureData;
	}
	
	@Override
	public final void beforeGroup(int group, Array batch)	{
		if (group == 1 || group == 3) Gdx.g.glEnable(GL10.GL_BLEND);
		if (group == 4) Gdx.g.glEnable(GL10.GL_BLEND);
		super.beforeGroup(group,batch);
	}
	
	@Override
	public final void afterGroup(int group)	{		
		if (group == 1 || group == 3) Gdx.g.glDisable(GL10.GL_BLEND);
		if (group == 4) Gdx.g.glDisable(GL10.GL_BLEND);
		super.afterGroup(group);
	}
	
	@Override
	public final ShaderProgram getGroupShader() {
		return null;
	}
	
	@Override
	public final int decideGroup(Decal decal)	{
		// Starts at 0 when decal.i().b() is true, else 1. A tertiaryTexture match gives 4; a
		// primary or secondary match turns 0 into 2 and 1 into 3; with no match, 0 or 1 stays.
		// Example: b() false with primaryTexture gives 3, a blended group.
		int result = decal.i().b() ? 0 : 1;
		if (decal.h().i().f().equals(tertiaryTexture)) result = 4;
		else if (decal.h().i().f().equals(primaryTexture) || decal.h().i().f().equals(secondaryTexture)) {
			result = result == 0 ? 2 : (decal.h().i().f().equals(tertiaryTexture)) ? 4 : 3;
		}
		return result;
	}
	
	@Override
	public final void beforeGroups() {
		Gdx.g.glEnable(GL10.GL_TEXTURE_2D);
	}
	@Override
	public final void afterGroups() {
		Gdx.g.glDisable(GL10.GL_TEXTURE_2D);
	}
}
