/*
 * Android layout resource IDs for three emojicon layouts: grid, item and emojicons.
 */
package com.welrerix.emojicon;

public final class R$layout
{
	public static final int emojicon_grid = 2130903074;
	public static final int emojicon_item = 2130903075;
	public static final int emojicons = 2130903076;
}
