package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.AboutViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public abstract class AboutBinding extends ViewDataBinding  {

    /**
     * Protected so a concrete subclass can keep the model given to setTextViewModel; nothing in
     * this class reads it.
     */
    protected TextViewModel textViewModel;
    protected AboutViewModel aboutViewModel;
    public final TextView emailView;
    public final TextView summaryView;
    public final TextView versionView;
    public final TextView websiteView;
    public final LinearLayout buttonsLayout;
    public final TextView titleView;
    public final TextView developerView;
    public final TextView phoneView;
    public final TextView copyrightView;
    public final RelativeLayout footerLayout;
    public final TextView addressView;
    public final LinearLayout headerLayout;
    public final TextView licenseView;

    /**
     * Views arrive in layout order, not field order; swapping two TextView arguments still
     * compiles but binds the wrong views.
     */
    protected AboutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , LinearLayout headerLayout
        , TextView summaryView
        , TextView emailView
        , TextView phoneView
        , RelativeLayout footerLayout
        , TextView websiteView
        , TextView addressView
        , TextView copyrightView
        , LinearLayout buttonsLayout
        , TextView licenseView
        , TextView versionView
        , TextView developerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.summaryView = summaryView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.footerLayout = footerLayout;
        this.websiteView = websiteView;
        this.addressView = addressView;
        this.copyrightView = copyrightView;
        this.buttonsLayout = buttonsLayout;
        this.licenseView = licenseView;
        this.versionView = versionView;
        this.developerView = developerView;
    }

    public abstract void setTextViewModel(TextViewModel TextViewModel);
    public abstract void setAboutViewModel(AboutViewModel AboutViewModel);
}
