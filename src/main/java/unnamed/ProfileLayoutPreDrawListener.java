/*
 * Keeps the profile picture square before each draw pass by copying its measured width into its
 * height. It also assigns the view id 1000.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.welrerix.lily.ShowProfile;

public class ProfileLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ShowProfile profile;

    public ProfileLayoutPreDrawListener(ShowProfile profile) {
        this.profile = profile;
    }

    @Override
    public boolean onPreDraw() {
        // Example: a width of 320 px gives a height of 320 px.
        ShowProfile.pictureViewOf(profile).getLayoutParams().height = ShowProfile.pictureViewOf(profile).getMeasuredWidth();
        ShowProfile.pictureViewOf(profile).setId(1000);
        ShowProfile.pictureViewOf(profile).requestLayout();
        // Returning true lets the draw continue. The id and height are set again on every pass
        // while the listener stays registered.
        return true;
    }
}
