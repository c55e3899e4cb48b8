package evderix.decal;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DecalRulesTest {
	private final List<String> gl = new ArrayList<String>();
	private final Texture glow = new Texture(() -> false);
	private final Texture star = new Texture(() -> false);
	private final Texture ring = new Texture(() -> false);
	private final Texture other = new Texture(() -> false);

	@Before
	public void recordGl() {
		GL10 recording = new GL10() {
			@Override
			public void glEnable(int cap) {
				gl.add("+" + cap);
			}

			@Override
			public void glDisable(int cap) {
				gl.add("-" + cap);
			}

			@Override
			public void a(float ref) {
				gl.add("alpha " + ref);
			}
		};
		Gdx.f = recording;
		Gdx.g = recording;
	}

	private static Decal decal(Texture texture, boolean blended) {
		Decal decal = Decal.c(new TextureRegion(texture));
		if (blended)
			decal.f();
		return decal;
	}

	@Test
	public void batchGroupsDecalsAndRunsEachGroupsPlugs() {
		// the strategy as the scene sets it up
		BlendGroupStrategy strategy = new BlendGroupStrategy(glow.f());
		strategy.secondaryTexture = star.f();
		strategy.tertiaryTexture = ring.f();
		strategy.a(new ConditionalLightingPlug(true), 1);
		strategy.a(new ConditionalLightingPlug(true), 0);
		strategy.a(new ConditionalLightingPlug(false), 3);
		strategy.a(new ConditionalLightingPlug(false), 2);
		strategy.a(new AlphaLightingPlug((byte) 0), 4);
		DecalBatch batch = new DecalBatch();
		batch.a(strategy);
		batch.a(decal(ring, false));
		batch.a(decal(glow, false));
		batch.a(decal(other, true));
		batch.a();
		assertEquals(Arrays.asList("+3553", "+3042", "+2896", "-3042", "-2896", "-2896", "+3042", "+2896", "+3008", "alpha 0.01",
				"-3042", "-3008", "-2896", "-3553"), gl);
	}

	@Test
	public void groupsFollowTextureAndBlending() {
		BlendGroupStrategy strategy = new BlendGroupStrategy(glow.f());
		strategy.secondaryTexture = star.f();
		assertEquals(0, strategy.a(decal(other, false)));
		assertEquals(1, strategy.a(decal(other, true)));
		assertEquals(2, strategy.a(decal(glow, false)));
		assertEquals(3, strategy.a(decal(star, true)));
		// no tertiary texture set: the ring is an ordinary decal
		assertEquals(0, strategy.a(decal(ring, false)));
		strategy.tertiaryTexture = ring.f();
		assertEquals(4, strategy.a(decal(ring, true)));
	}

	@Test
	public void accessorMovesXYOrBoth() {
		DecalFloatAccessor accessor = new DecalFloatAccessor();
		Decal decal = decal(other, false);
		decal.a(1, 2, 3);
		float[] values = new float[2];
		assertEquals(2, accessor.getValues(decal, 3, values));
		assertArrayEquals(new float[] { 1, 2 }, values, 0);
		accessor.setValues(decal, 2, new float[] { 5 });
		assertEquals(1, accessor.getValues(decal, 1, values));
		assertArrayEquals(new float[] { 1, 5, 3 }, new float[] { decal.b(), decal.c(), decal.d() }, 0);
	}
}
