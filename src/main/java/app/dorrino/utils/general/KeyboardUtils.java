/*
 * Keyboard and dimension helpers. setupHideKeyboard walks a view tree and attaches the
 * hide-on-touch listener to each view. That listener calls hideKeyboard, which needs the Context
 * to be an Activity.
 */
package app.dorrino.utils.general;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * The float result is truncated toward zero. For example, 10dp at density 1.5 gives 15, and
     * 1dp at 1.5 gives 1.
     */
    public static int dpToPx(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Context context) {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The cast needs an Activity. Any other Context type throws ClassCastException.
            View currentFocusedView = ((Activity)context).getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from, so the
            // method returns.
            if (currentFocusedView == null)
                return;

            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);

    }

    public static void setupHideKeyboard(Context context, View view) {

        // EditTexts get no listener, so touching a field still focuses it and brings up the
        // keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new HideKeyboardOnTouchListener(context, view));
        }

        // The method recurses into every child, so one call on a root layout covers the whole
        // subtree present at that moment. Views added later are not covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboard(context, innerView);
            }
        }
    }
}
