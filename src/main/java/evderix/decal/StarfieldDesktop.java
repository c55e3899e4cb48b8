/*
 * Starts the scene on the desktop in a 480 by 800 window titled Starfield, reading its data files
 * below the folder given as the first argument, else below the working folder.
 */
package evderix.decal;

import com.badlogic.gdx.backends.desktop.DesktopApplication;

import java.io.File;

/**
 * Desktop start: runs the scene in a window, with its files (data/...) in the folder given as the
 * first argument, or the working folder.
 */
public final class StarfieldDesktop {
	private StarfieldDesktop() {
	}

	public static void main(String[] args) {
		new DesktopApplication(new Starfield(), "Starfield", 480, 800, new File(args.length > 0 ? args[0] : "."));
	}
}
