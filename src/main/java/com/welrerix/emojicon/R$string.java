/*
 * Android string resource ID for the application name.
 */
package com.welrerix.emojicon;

public final class R$string
{
	public static final int app_name = 2131427341;
}
