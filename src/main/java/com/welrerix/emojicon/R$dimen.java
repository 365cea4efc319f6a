/*
 * Android dimension resource ID for the keyboard height value.
 */
package com.welrerix.emojicon;

public final class R$dimen
{
	public static final int keyboard_height = 2131296277;
}
