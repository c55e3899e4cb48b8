/*
 * Checks how BlendGroupStrategy sorts decals. The strategy is built with one texture and given a
 * second, and then decals from an unrelated texture and from the second texture are grouped.
 */
package evderix.decal;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.decals.Decal;

import org.junit.Test;

public class DecalRulesTest {

	@Test
	public void opaqueOtherDecalsAreGroupZeroAndBlendedStarsGroupThree() {
		Texture glow = new Texture(() -> false);
		Texture star = new Texture(() -> false);
		BlendGroupStrategy strategy = new BlendGroupStrategy(glow.f());
		strategy.secondaryTexture = star.f();
		// A decal from a third texture, never given to the strategy, lands in group 0. The star
		// decal, after its f call, lands in group 3.
		assertEquals(0, strategy.decideGroup(Decal.c(new TextureRegion(new Texture(() -> false)))));
		Decal blendedStar = Decal.c(new TextureRegion(star));
		blendedStar.f();
		assertEquals(3, strategy.decideGroup(blendedStar));
	}
}
