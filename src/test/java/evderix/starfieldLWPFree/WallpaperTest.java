package evderix.starfieldLWPFree;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void serviceEngineDrawsTheScene() throws Exception {
		StarfieldWallpaperEngine engine = Host.start(false, 480, 800);
		StarfieldRenderer renderer = (StarfieldRenderer) Host.field(engine, "renderer");
		Host.frames(500);
		assertEquals(480, renderer.screenWidth);
		System.out.println("offset " + renderer.offset);
	}
}
