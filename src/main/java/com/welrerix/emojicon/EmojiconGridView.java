/*
 * Builds one pager page per call: a grid inflated from its layout, backed by an ArrayAdapter over
 * the given list, whose cell clicks go back to the owning EmojiconsPopup. The popup adds rootView
 * to its ViewFlipper and keeps the first page's adapter to reorder as recents.
 */
package com.welrerix.emojicon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.welrerix.emojicon.emoji.Emojicon;

import java.util.List;

/**
 * One page of the emoji keyboard: the grid of one category, a cell per emoji.
 */
public class EmojiconGridView {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    final View rootView;
    final ArrayAdapter<Emojicon> adapter;

    EmojiconGridView(Context context, ViewGroup pager, List<Emojicon> emojicons, final EmojiconsPopup popup) {
        // Inflated against pager only for its layout parameters; attaching is left to the popup,
        // which calls pager.addView.
        rootView = LayoutInflater.from(context).inflate(R$layout.emojicon_grid, pager, false);
        adapter = new ArrayAdapter<Emojicon>(context, R$layout.emojicon_item, R$id.emojicon_icon, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills the TextView from the item's toString; the next line
                // overwrites it with the emoji text, since Emojicon does not override toString.
                View cell = super.getView(position, convertView, parent);
                ((TextView) cell.findViewById(R$id.emojicon_icon)).setText(getItem(position).getEmoji());
                return cell;
            }
        };
        GridView grid = rootView.findViewById(R$id.Emoji_GridView);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.onEmojiconClicked(adapter.getItem(position));
            }
        });
    }
}
