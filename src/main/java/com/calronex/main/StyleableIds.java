/*
 * Maps nine Carousel attribute names to their positions in the Carousel array below, which lists
 * the matching identifiers in the same order.
 */
package com.calronex.main;

public final class StyleableIds {
	public static final int Carousel_android_gravity = 0;
	public static final int Carousel_android_animationDuration = 1;
	public static final int Carousel_UseReflection = 2;
	public static final int Carousel_Items = 3;
	public static final int Carousel_SelectedItem = 4;
	public static final int Carousel_maxTheta = 5;
	public static final int Carousel_minQuantity = 6;
	public static final int Carousel_maxQuantity = 7;
	public static final int Carousel_Names = 8;

	/**
	 * Indices 0 to 8 above must keep matching the positions of these nine entries.
	 */
	public static final int[] Carousel = { 0x010100af, 0x01010112, 0x7f010116, 0x7f010117, 0x7f010118, 0x7f010119, 0x7f01011a, 0x7f01011b, 0x7f01011c };
}
