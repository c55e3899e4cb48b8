/*
 * Two-valued sign tag with only POSITIVE and NEGATIVE.
 */
package evderix.decal;

enum Polarity {
	POSITIVE, NEGATIVE
}
