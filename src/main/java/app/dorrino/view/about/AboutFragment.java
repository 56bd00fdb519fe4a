/*
 * Shows the about screen through data binding. onCreateView first runs createView, which inflates
 * the layout and obtains two ViewModels scoped to this fragment: a TextViewModel built by a
 * factory for the "about" text pack, and an AboutViewModel. Both are handed to the binding with
 * the fragment as lifecycle owner, and only then is bindAboutModel called with the model.
 */
package app.dorrino.view.about;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.AboutBinding;
import app.dorrino.viewmodel.AboutViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

/**
 * Fragment showing the about screen.
 * Use the {@link AboutFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AboutFragment extends Fragment 
{
    // region Private Properties
    private AboutBinding binding;
    private TextViewModel textModel;
    private AboutViewModel aboutModel;
    // endregion

    public AboutFragment()
    {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments returns non-null for fragments made by
     * this factory.
     */
    public static AboutFragment newInstance()
    {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    private View createView(LayoutInflater inflater, ViewGroup container)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        View view = this.binding.getRoot();

        // Init text pack model and binding
        this.textModel = ViewModelProviders.of(this, TextFactories.create("about"))
                .get(TextViewModel.class);

        // Main about model binding
        this.aboutModel = ViewModelProviders.of(this)
                .get(AboutViewModel.class);

        // Set binding
        this.binding.setTextViewModel(textModel);
        this.binding.setAboutViewModel(aboutModel);
        // Lets LiveData values used in the layout's binding expressions refresh the views while
        // the fragment is active.
        this.binding.setLifecycleOwner(this);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // createView must run first, because it assigns aboutModel, which would otherwise still be
        // null here.
        View view = this.createView(inflater, container);

        // Observe model changes
        this.bindAboutModel(aboutModel);

        return view;
    }

    private void bindAboutModel(AboutViewModel model)
    {

    }
}
