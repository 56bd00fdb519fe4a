/*
 * Touch listener that hides the soft keyboard and clears focus from its view.
 * KeyboardUtils.setupHideKeyboard attaches it to every view that is not an EditText.
 */
package app.dorrino.utils.general;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    final Context context;
    final View view;

    HideKeyboardOnTouchListener(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(context);
        this.view.clearFocus();
        // Returning false leaves the touch unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }
}
