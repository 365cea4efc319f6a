/*
 * Emojicon attribute ID array, plus each attribute's index within that array.
 */
package com.welrerix.emojicon;

public final class R$styleable
{
	public static final int[] Emojicon = { 2130772078, 2130772079, 2130772080 };
	public static final int Emojicon_emojiconSize = 0;
	/**
	 * Index 2 is the array's third entry, equal to the emojiconTextLength attribute ID.
	 */
	public static final int Emojicon_emojiconTextLength = 2;
	public static final int Emojicon_emojiconTextStart = 1;
}
