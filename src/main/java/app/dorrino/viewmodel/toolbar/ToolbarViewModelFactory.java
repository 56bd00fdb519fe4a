/*
 * Creates ToolbarViewModel instances for ViewModelProvider, each with the colour resource fixed
 * when the factory was built.
 */
package app.dorrino.viewmodel.toolbar;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

/**
 * ToolbarViewModel Factory
 *
 * Passes the toolbar's colour resource to the ViewModel.
 */
public class ToolbarViewModelFactory implements ViewModelProvider.Factory {

    private Integer colorRes;

    public ToolbarViewModelFactory(Integer colorRes) {
        this.colorRes = colorRes;
    }

    public static ToolbarViewModelFactory create(Integer colorRes) {
        return new ToolbarViewModelFactory(colorRes);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts ToolbarViewModel and its supertypes such as ViewModel; any
        // other requested class throws.
        if (modelClass.isAssignableFrom(ToolbarViewModel.class)) {
            return (T) new ToolbarViewModel(colorRes);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
