/*
 * Relays each after-text-changed event from data binding to a callback, tagged with the position
 * given at construction, so one callback can handle edits coming from many rows.
 */
package app.dorrino.binding.listener;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

public final class TextChangeListener implements TextViewBindingAdapter.AfterTextChanged {
    final TextChangeCallback callback;
    final int position;

    public TextChangeListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        callback.onTextChanged(position, editable);
    }

    public interface TextChangeCallback {
        void onTextChanged(int position, Editable editable);
    }
}
