/*
 * Acts on a choice from the contact menu. The tapped index is mapped back to its label in the
 * picture_selection_list_contact array.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.welrerix.lily.R;

class SendPictureDialogListener implements DialogInterface.OnClickListener {
    final ContactLongClickListener2 owner;

    SendPictureDialogListener(ContactLongClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] arr = owner.activity.getResources().getStringArray(R.array.picture_selection_list_contact);
        // The label is compared case-insensitively. Any label other than "Send picture" does
        // nothing.
        if(arr[which].equalsIgnoreCase("Send picture")){
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 9 is how the activity's result handler recognises this gallery pick.
            owner.activity.startActivityForResult(intent, 9);
        }
    }
}
