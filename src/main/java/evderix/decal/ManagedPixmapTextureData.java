/*
 * Pixmap texture data that always reports isManaged() as true; construction passes false as the
 * parent's third argument.
 */
package evderix.decal;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

public final class ManagedPixmapTextureData extends PixmapTextureData {

	public ManagedPixmapTextureData(Pixmap pixmap, Pixmap.Format format) {
		super(pixmap, format, false);
	}
	
	@Override
	public final boolean isManaged() {
		return true;
	}
}
