/*
 * Handles a long press by opening a menu dialog. The dialog title includes the contact name stored
 * under "contactname". Its items come from the picture_selection_list_contact array, and
 * SendPictureDialogListener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.welrerix.lily.R;
import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

public class ContactLongClickListener2 implements View.OnLongClickListener {
    final ShowMessagesEmoticon activity;

    public ContactLongClickListener2(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View v) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Menu for contact : "+ StaticVar.getStr(ShowMessagesEmoticon.getStorageContext(activity), "contactname"));
            // SendPictureDialogListener reads the same array resource, so it can map the chosen
            // index back to its label.
            builder.setItems(R.array.picture_selection_list_contact, new SendPictureDialogListener(this));
            builder.create();
            builder.show();

        }catch(Exception e){Log.e("Lily",Log.getStackTraceString(e));}
        // Returning true consumes the long press, so no ordinary click follows it. This holds even
        // when building the dialog failed and was only logged.
        return true;
    }
}
