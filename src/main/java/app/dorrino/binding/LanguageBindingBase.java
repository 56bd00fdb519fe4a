/*
 * Holds the view references of the language layout, one public final field per TextView plus the
 * CoordinatorLayout root, for subclasses that map the view tree and pass the views in.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

public abstract class LanguageBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView mLanguageEn;

    @NonNull
    public final TextView mLanguageLt;

    @NonNull
    public final TextView mLanguageLv;

    @NonNull
    public final CoordinatorLayout mRoot;

    /**
     * The text views must arrive in en, lt, lv order. Passing them in another order would point
     * each field at the wrong view.
     */
    protected LanguageBindingBase(Object bindingComponent, View root, int localFieldCount
            , CoordinatorLayout rootLayout
            , TextView languageEn
            , TextView languageLt
            , TextView languageLv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mLanguageEn = languageEn;
        this.mLanguageLt = languageLt;
        this.mLanguageLv = languageLv;
        this.mRoot = rootLayout;
    }
}
