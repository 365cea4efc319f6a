/*
 * Android style resource ID for the emojiDialog style.
 */
package com.welrerix.emojicon;

public final class R$style
{
	public static final int emojiDialog = 2131493003;
}
