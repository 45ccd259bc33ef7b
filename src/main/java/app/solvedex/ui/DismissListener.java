package app.solvedex.ui;

import android.content.DialogInterface;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

public final class DismissListener implements DialogInterface.OnClickListener {

    /**
     * Only closes the dialog, and nothing is saved or changed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which){
        int index = activity_manage_diary.DEFAULT_INDEX;
        dialog.dismiss();
    }
}
