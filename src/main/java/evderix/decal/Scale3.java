/*
 * Public per-axis scale factors x, y and z, each starting at 1.
 */
package evderix.decal;

public final class Scale3 {
	public float scaleX = 1;
	public float scaleY = 1;
	public float scaleZ = 1;
	
}
