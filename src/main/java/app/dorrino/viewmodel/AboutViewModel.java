package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * Holds no state. The constructor only calls an empty init.
 */
public class AboutViewModel extends ViewModel {


    //region Constructor

    public AboutViewModel() {
        init();
    }

    //endregion

    //region Init

    private void init() {

    }

    //endregion

}
