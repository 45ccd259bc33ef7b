/*
 * Gives the touched view focus and returns false, so the touch still reaches the view's normal
 * handling.
 */
package app.solvedex.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ViewFocusOnTouchListener implements View.OnTouchListener{

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.requestFocus();
        return false;
    }
}
