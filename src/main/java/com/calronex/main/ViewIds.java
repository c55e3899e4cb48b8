/*
 * Holds two integer view identifiers, item_image and item_text, as public constants.
 */
package com.calronex.main;

public final class ViewIds {
	public static final int item_image = 2131427449;
	public static final int item_text = 2131427450;
}
