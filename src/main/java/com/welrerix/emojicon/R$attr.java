/*
 * Android attribute IDs; the same values fill the Emojicon styleable array.
 */
package com.welrerix.emojicon;

public final class R$attr
{
	public static final int emojiconSize = 2130772078;
	public static final int emojiconTextLength = 2130772080;
	public static final int emojiconTextStart = 2130772079;
}
