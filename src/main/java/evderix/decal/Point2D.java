/*
 * Mutable x, y pair tied to the Starfield given at construction.
 */
package evderix.decal;

final class Point2D {
	final Starfield owner;
	float x;
	float y;
	
	public Point2D(Starfield field,float x_, float y_) {
		this.owner = field;
		this.x = x_;
		this.y = y_;
	}
}
