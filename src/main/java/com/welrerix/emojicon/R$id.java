/*
 * Android view ID constants for the emoji grid, icon, pager, backspace key and category tabs.
 */
package com.welrerix.emojicon;

public final class R$id
{
	public static final int Emoji_GridView = 2131099735;
	public static final int emojicon_icon = 2131099736;
	public static final int emojis_backspace = 2131099744;
	public static final int emojis_pager = 2131099745;
	public static final int emojis_tab = 2131099737;
	/**
	 * The six tab IDs are consecutive integers, in the same order as their numeric name prefixes.
	 */
	public static final int emojis_tab_0_recents = 2131099738;
	public static final int emojis_tab_1_people = 2131099739;
	public static final int emojis_tab_2_nature = 2131099740;
	public static final int emojis_tab_3_objects = 2131099741;
	public static final int emojis_tab_4_cars = 2131099742;
	public static final int emojis_tab_5_punctuation = 2131099743;
}
