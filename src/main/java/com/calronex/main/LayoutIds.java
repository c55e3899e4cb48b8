/*
 * Holds two fixed integer identifiers, item and maincarousel, as public constants.
 */
package com.calronex.main;

public final class LayoutIds {
	public static final int item = 2130968617;
	public static final int maincarousel = 2130968620;
}
