/*
 * Forwards a view click to a callback along with the position fixed at construction, so one
 * callback can serve many rows and still tell them apart.
 */
package app.dorrino.binding.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onViewClicked(position, v);
    }

    public interface ClickCallback {
        void onViewClicked(int adapterPosition, View view);
    }
}
