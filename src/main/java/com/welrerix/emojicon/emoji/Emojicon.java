package com.welrerix.emojicon.emoji;

public class Emojicon {
    public String getEmoji() { return ""; }
}
