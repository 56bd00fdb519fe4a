/*
 * Creates TextViewModel instances for ViewModelProvider, passing along the key that selects which
 * text section the view model loads.
 */
package app.dorrino.viewmodel.text;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

public class TextViewModelFactory implements ViewModelProvider.Factory {

    private String key;

    public TextViewModelFactory(String key) {
        this.key = key;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

            // Also matches supertypes such as ViewModel.class; any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(TextViewModel.class)) {

                return (T) new TextViewModel(key);
            }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
