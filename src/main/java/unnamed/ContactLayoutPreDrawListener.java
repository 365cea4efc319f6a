/*
 * Keeps the contact profile picture square by setting its height to its measured width before each
 * draw pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.welrerix.lily.ShowProfileContact;

public class ContactLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ShowProfileContact contact;

    public ContactLayoutPreDrawListener(ShowProfileContact contact) {
        this.contact = contact;
    }

    @Override
    public boolean onPreDraw() {
        // Example: a measured width of 480 px sets the height to 480.
        ShowProfileContact.pictureViewOf(contact).getLayoutParams().height = ShowProfileContact.pictureViewOf(contact).getMeasuredWidth();
        ShowProfileContact.pictureViewOf(contact).requestLayout();
        // Returning true lets the current draw go ahead. The check repeats on every pre-draw while
        // the listener stays registered.
        return true;
    }
}
