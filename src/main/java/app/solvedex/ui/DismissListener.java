/*
 * Closes the dialog it belongs to, whichever button was pressed.
 */
package app.solvedex.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
