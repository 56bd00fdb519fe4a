/*
 * Shows a one-button alert with the given title and message over an activity, styled with the
 * app's dialog theme.
 */
package app.dorrino.utils;

import android.app.Activity;
import android.app.AlertDialog;

import app.dorrino.R;

public class ErrorDialog {

  private String title;
  private String message;

  public ErrorDialog(String title, String message) {
    this.title = title;
    this.message = message;
  }

  public void show(Activity activity) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
    alertDialog.setTitle(title);
    alertDialog.setMessage(message);
    // The OK button only dismisses the dialog. A new dialog is built on every show call.
    alertDialog.setPositiveButton(R.string.dialog_ok,
            (dialog, which) -> dialog.dismiss());
    alertDialog.create().show();
  }
}
