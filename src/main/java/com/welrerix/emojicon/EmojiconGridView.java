package com.welrerix.emojicon;

public class EmojiconGridView {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(com.welrerix.emojicon.emoji.Emojicon emojicon);
    }
}
