package com.welrerix.emojicon;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class EmojiconsPopup extends PopupWindow {
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) { }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) { }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) { }

    public void setSizeForSoftKeyboard() { }

    public boolean isKeyBoardOpen() { return false; }

    public void showAtBottom() { }

    public void showAtBottomPending() { }
}
