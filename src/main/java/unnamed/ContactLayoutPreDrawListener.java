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
        float pw, ph;
        ph = ShowProfileContact.pictureViewOf(contact).getMeasuredHeight();
        pw = ShowProfileContact.pictureViewOf(contact).getMeasuredWidth();
        ph = ShowProfileContact.pictureViewOf(contact).getMeasuredHeight();
        pw = ShowProfileContact.pictureViewOf(contact).getMeasuredWidth();
        ShowProfileContact.pictureViewOf(contact).getLayoutParams().height = (int) pw;
        ShowProfileContact.pictureViewOf(contact).requestLayout();
        return true;
    }
}
