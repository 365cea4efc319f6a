package com.welrerix.emojicon.emoji;

/**
 * One emoji: its text is made of its code points.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(int... codePoints) {
        StringBuilder text = new StringBuilder();
        for (int codePoint : codePoints) {
            text.append(Character.toChars(codePoint));
        }
        emoji = text.toString();
    }

    public String getEmoji() { return emoji; }
}
