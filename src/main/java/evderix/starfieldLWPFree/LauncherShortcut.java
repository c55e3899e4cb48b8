/*
 * Lays out the launcher screen and wires its two buttons, then asks CarouselHolder for the rate
 * dialog. CarouselHolder shows nothing once dontshowagain is stored.
 */
package evderix.starfieldLWPFree;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: one button opens the live wallpaper chooser, one closes. The rate dialog
 * shows over it until the user has answered it.
 */
public final class LauncherShortcut extends Activity {

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.shortcut);
			findViewById(R.id.setWallpaper).setOnClickListener(new ShortcutChooserListener(this));
			findViewById(R.id.close).setOnClickListener(new ShortcutFinishListener(this));
			new CarouselHolder(this).show();
	}
}
