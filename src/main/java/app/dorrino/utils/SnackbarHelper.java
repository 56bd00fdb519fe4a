/*
 * Builds and shows an indefinite Snackbar in the given layout with a background colour resource
 * and white action text, and returns it so the caller can dismiss it.
 */
package app.dorrino.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.dorrino.R;

public class SnackbarHelper {
  public static Snackbar showSnackbar(Context context, int color, CoordinatorLayout layout, String message) {
    // LENGTH_INDEFINITE keeps it visible until it is dismissed or replaced. No action is set here,
    // so the action colour matters only if a caller adds one.
    Snackbar snackbar = Snackbar
            .make(layout, message, Snackbar.LENGTH_INDEFINITE)
            .setActionTextColor(ContextCompat.getColor(context, R.color.white));
    View sbView = snackbar.getView();

    sbView.setBackgroundColor(
            ContextCompat.getColor(context, color));

    snackbar.show();

    return snackbar;
  }
}
