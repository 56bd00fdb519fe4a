package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the data-binding library's viewbinding part (com.android.databinding:viewbinding),
 * which the registry doesn't serve: the interface that ViewDataBinding implements.
 */
public interface ViewBinding {

    View getRoot();
}
