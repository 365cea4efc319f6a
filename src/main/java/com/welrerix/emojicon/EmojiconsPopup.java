/*
 * Builds a six-page emoji keyboard from the app's emoji drawables and shows it as a PopupWindow as
 * tall as the soft keyboard. The constructor scans R$drawable, sorts the code point arrays, files
 * each under a page by its first code point and wires each tab button to its ViewFlipper child;
 * page 0 starts empty and fills only as emoji are clicked. After setSizeForSoftKeyboard,
 * onGlobalLayout measures the space below the root view, keeps the popup height equal to it,
 * reports each open or close change once and carries out a show that showAtBottomPending deferred.
 */
package com.welrerix.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import com.welrerix.emojicon.emoji.Emojicon;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The emoji keyboard, a popup at the bottom of the screen's root view. The soft keyboard counts as open while
 * the root view ends more than 100dp above the bottom of its window (adjustResize). A test opens it with
 * getWindow().getDecorView().setPadding(0, 0, 0, height) and idles the main looper; padding 0 closes it.
 */
public class EmojiconsPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    private static final int[] TABS = { R$id.emojis_tab_0_recents, R$id.emojis_tab_1_people, R$id.emojis_tab_2_nature,
            R$id.emojis_tab_3_objects, R$id.emojis_tab_4_cars, R$id.emojis_tab_5_punctuation };

    /** Code point ranges {first, last, tab} of the categories; what no range holds is punctuation (tab 5). */
    private static final int[] CATEGORIES = {
            0x261D, 0x261D, 1, 0x263A, 0x263A, 1, 0x270A, 0x270C, 1, 0x1F440, 0x1F4AA, 1, 0x1F600, 0x1F64F, 1,
            0x2600, 0x2601, 2, 0x2614, 0x2614, 2, 0x26A1, 0x26A1, 2, 0x26C4, 0x26C5, 2, 0x2744, 0x2744, 2,
            0x1F300, 0x1F344, 2, 0x1F400, 0x1F43F, 2,
            0x231A, 0x231B, 3, 0x23F0, 0x23F0, 3, 0x23F3, 0x23F3, 3, 0x260E, 0x260E, 3, 0x2615, 0x2615, 3,
            0x26BD, 0x26BE, 3, 0x2702, 0x2702, 3, 0x2709, 0x2709, 3, 0x270F, 0x270F, 3, 0x2712, 0x2712, 3,
            0x1F004, 0x1F004, 3, 0x1F0CF, 0x1F0CF, 3, 0x1F345, 0x1F3DF, 3, 0x1F4AB, 0x1F4FF, 3,
            0x1F50B, 0x1F518, 3, 0x1F525, 0x1F531, 3, 0x1F550, 0x1F567, 3,
            0x2693, 0x2693, 4, 0x26EA, 0x26EA, 4, 0x26F2, 0x26FD, 4, 0x2708, 0x2708, 4,
            0x1F3E0, 0x1F3FF, 4, 0x1F5FB, 0x1F5FF, 4, 0x1F680, 0x1F6FF, 4 };

    private final View rootView;
    private final ViewFlipper pager;
    private final ArrayAdapter<Emojicon> recents;
    /**
     * Starts as the keyboard_height dimension and takes every measured open-keyboard height after
     * that.
     */
    private int keyBoardHeight;
    private boolean keyBoardOpen;
    /**
     * Set by showAtBottomPending while the keyboard is closed, and cleared when onGlobalLayout
     * sees it open and shows the popup.
     */
    private boolean pendingOpen;
    private EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        View view = LayoutInflater.from(context).inflate(R$layout.emojicons, null);
        pager = view.findViewById(R$id.emojis_pager);
        List<List<Emojicon>> pages = new ArrayList<List<Emojicon>>();
        for (int i = 0; i < TABS.length; i++) {
            pages.add(new ArrayList<Emojicon>());
        }
        // Each emoji object is made once here, so the one on its category page and the one in
        // recents are the same instance, which lets recents.remove find it with the identity
        // equals that Emojicon inherits.
        for (int[] codePoints : emojiSet()) {
            // category never answers 0, so the recents page starts empty.
            pages.get(category(codePoints[0])).add(new Emojicon(codePoints));
        }
        ArrayAdapter<Emojicon> recentsAdapter = null;
        for (int i = 0; i < TABS.length; i++) {
            EmojiconGridView page = new EmojiconGridView(context, pager, pages.get(i), this);
            pager.addView(page.rootView);
            if (i == 0) {
                recentsAdapter = page.adapter;
            }
            final int index = i;
            view.findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pager.setDisplayedChild(index);
                }
            });
        }
        recents = recentsAdapter;
        // Starts on child 1, the first page with emoji, rather than the empty recents page.
        pager.setDisplayedChild(1);
        view.findViewById(R$id.emojis_backspace).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onEmojiconBackspaceClickedListener != null) {
                    onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
                }
            }
        });
        setContentView(view);
        keyBoardHeight = context.getResources().getDimensionPixelSize(R$dimen.keyboard_height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(keyBoardHeight);
    }

    /** The code points of every emoji R$drawable names (emoji_XXXX or emoji_XXXX_YYYY), in code point order. */
    private static List<int[]> emojiSet() {
        List<int[]> set = new ArrayList<int[]>();
        for (Field field : R$drawable.class.getFields()) {
            if (field.getName().startsWith("emoji_")) {
                // The part after the prefix is split on underscores and each piece is read as hex:
                // a field named emoji_2708 gives {0x2708}, and a piece that is not hex throws
                // NumberFormatException out of the constructor.
                String[] hex = field.getName().substring("emoji_".length()).split("_");
                int[] codePoints = new int[hex.length];
                for (int i = 0; i < hex.length; i++) {
                    codePoints[i] = Integer.parseInt(hex[i], 16);
                }
                set.add(codePoints);
            }
        }
        // Compares element by element, and on a shared prefix puts the shorter array first: {5}
        // sorts before {5, 7}, and {5, 7} before {6}.
        Collections.sort(set, new Comparator<int[]>() {
            public int compare(int[] a, int[] b) {
                for (int i = 0; i < a.length && i < b.length; i++) {
                    if (a[i] != b[i]) {
                        return a[i] < b[i] ? -1 : 1;
                    }
                }
                return a.length - b.length;
            }
        });
        return set;
    }

    /**
     * Scans CATEGORIES three ints at a time and answers the tab of the first range holding
     * codePoint: 0x2708 matches {0x2708, 0x2708, 4} and goes to tab 4, while a code point in no
     * range falls through to 5.
     */
    private static int category(int codePoint) {
        for (int i = 0; i < CATEGORIES.length; i += 3) {
            if (codePoint >= CATEGORIES[i] && codePoint <= CATEGORIES[i + 1]) {
                return CATEGORIES[i + 2];
            }
        }
        return 5;
    }

    /**
     * Reached from every page's grid. The listener hears the click first; then the emoji is taken
     * out of recents wherever it stands and inserted at position 0, so a repeated emoji moves to
     * the front instead of appearing twice.
     */
    void onEmojiconClicked(Emojicon emojicon) {
        if (onEmojiconClickedListener != null) {
            onEmojiconClickedListener.onEmojiconClicked(emojicon);
        }
        recents.remove(emojicon);
        recents.insert(emojicon, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        onSoftKeyboardOpenCloseListener = listener;
    }

    /** Follows the root view's layout to learn whether the soft keyboard is open and how high it is. */
    public void setSizeForSoftKeyboard() {
        // Without this call keyBoardOpen stays false, so showAtBottomPending can only defer.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        rootView.getLocationInWindow(location);
        // Space between the bottom of rootView and the bottom of its window: with a 1920px window
        // and rootView at y 0 and 1200px tall, it is 720.
        int heightDifference = rootView.getRootView().getHeight() - location[1] - rootView.getHeight();
        // The threshold is 100dp in pixels, 200 at density 2, so the 720 above counts as open
        // while a small strip below the view does not.
        boolean open = heightDifference > 100 * rootView.getResources().getDisplayMetrics().density;
        if (open) {
            // Refreshed on every open layout, even without a state change, so a keyboard whose
            // height changes resizes the popup.
            keyBoardHeight = heightDifference;
            setHeight(keyBoardHeight);
        }
        if (open == keyBoardOpen) {
            return;
        }
        keyBoardOpen = open;
        if (onSoftKeyboardOpenCloseListener != null) {
            if (open) {
                onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyBoardHeight);
            } else {
                onSoftKeyboardOpenCloseListener.onKeyboardClose();
            }
        }
        // Closing neither dismisses the popup nor clears pendingOpen, so a deferred show waits for
        // the next open.
        if (open && pendingOpen) {
            pendingOpen = false;
            showAtBottom();
        }
    }

    public boolean isKeyBoardOpen() { return keyBoardOpen; }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup as soon as the soft keyboard opens, or now if it is open. */
    public void showAtBottomPending() {
        if (keyBoardOpen) {
            showAtBottom();
        } else {
            pendingOpen = true;
        }
    }
}
