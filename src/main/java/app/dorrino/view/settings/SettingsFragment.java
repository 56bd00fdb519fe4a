/*
 * Settings fragment that shows the settings view model's photos in a three-column grid and turns
 * its one-shot events into actions: opening more photos, choosing a language, zooming an image and
 * sharing text. onCreateView inflates the binding and gets the SettingsViewModel, then sets up the
 * grid with a PhotoAdapter. After that it registers observers against the view's lifecycle owner.
 * Photo updates feed the adapter and toggle the title, and share events start an ACTION_SEND
 * intent carrying plain text.
 */
package app.dorrino.view.settings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.binding.SettingsBindingBase;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;
import app.dorrino.view.permissions.LanguageActivity;
import app.dorrino.view.place.ZoomImageActivity;
import app.dorrino.viewmodel.settings.SettingsFactories;
import app.dorrino.viewmodel.settings.SettingsViewModel;

import java.util.ArrayList;

public class SettingsFragment extends Fragment implements SettingsView {

    private SettingsViewModel settingsViewModel;
    private SettingsBindingBase binding;

    private View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        View rootView = binding.getRoot();

        // Scoped to this fragment, so the same view model and its photo list survive view
        // recreation and configuration changes.
        settingsViewModel = ViewModelProviders.of(this, SettingsFactories.create(true)).get(SettingsViewModel.class);

        binding.setSettingsViewModel(settingsViewModel);
        binding.setLifecycleOwner(this);

        return rootView;
    }

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        // The arguments bundle is set but left empty.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public SettingsFragment() {
    }

    public void openMorePhotos() {
        startActivity(new Intent(getActivity(), MorePhotosActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = createView(inflater, container);
        // Must follow createView, which sets binding. The observers registered next cast the
        // adapter installed here.
        setupRecyclerView(binding.photosList);

        observeSettings(settingsViewModel);
        observeNavigation(settingsViewModel);
        return rootView;
    }

    private void observeNavigation(SettingsViewModel viewModel) {

        // The more-photos event opens MorePhotosActivity, but only when its content is true.
        viewModel.getMorePhotosEvent().observe(getViewLifecycleOwner(), booleanSingleEvent -> {
            if (booleanSingleEvent != null) {
                Boolean eventContent = booleanSingleEvent.getContent();

                if (eventContent != null && eventContent)
                    openMorePhotos();
            }
        });

        // The language event opens the language screen, but only when its content is true.
        viewModel.getLanguageEvent().observe(getViewLifecycleOwner(), booleanSingleEvent -> {
            if (booleanSingleEvent != null) {
                Boolean eventContent = booleanSingleEvent.getContent();

                if (eventContent != null && eventContent)
                    openLanguage();
            }
        });
    }

    public void openLanguage() {

        Intent languageActivity = new Intent(getActivity(), LanguageActivity.class);
        languageActivity.putExtra("from_settings", true);
        // Passes the code stored under the "language" preference so the language screen can mark
        // it, and "from_settings" flags where the screen was opened from.
        languageActivity.putExtra("language_selected", PrefsProvider.getPreferences(App.getInstance()).getString("language", "en")); //english as default
        startActivity(languageActivity);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The fragment itself is the LifecycleOwner for item observers, so they end with the
        // fragment's lifecycle, not its view's.
        recyclerView.setAdapter(new PhotoAdapter(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void openImage(String photo) {

        Intent photoActivity = new Intent(getActivity(), ZoomImageActivity.class);
        photoActivity.putExtra("image_url", photo);
        startActivity(photoActivity);
    }

    private void observeSettings(SettingsViewModel viewModel) {

        Observer<ArrayList<String>> photosObserver = list -> {
            // The cast holds because setupRecyclerView installed a PhotoAdapter.
            PhotoAdapter adapter = ((PhotoAdapter) binding.photosList.getAdapter());

            if (list != null && list.size() > 0) {
                // The title is hidden when photos exist and shown when the list is null or empty.
                binding.photosTitle.setVisibility(View.GONE);

                // Reads the LiveData's current value, which is the same list this observer just
                // received.
                adapter.setPhotos(viewModel.getPhotos().getValue());
                adapter.setOnPhotoClickListener(photoClicked -> {
                    if (photoClicked != null) {
                        openImage(photoClicked);
                    }
                });

            } else {
                binding.photosTitle.setVisibility(View.VISIBLE);
                // Null photos make the adapter's getItemCount return 0.
                adapter.setPhotos(null);
            }

        };

        Observer<SingleEvent<String>> shareObserver = singleEvent -> {

            if (singleEvent != null) {
                String eventContent = singleEvent.getContent();

                if (eventContent != null) {

                    // ACTION_SEND with type text/plain and the string as EXTRA_TEXT offers the
                    // text to apps that accept shared text. It is started directly, without a
                    // chooser.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, eventContent);
                    shareIntent.setType("text/plain");

                    startActivity(shareIntent);
                }
            }
        };

        // Using the view lifecycle owner detaches these observers when the view is destroyed, so
        // the next onCreateView adds fresh ones without old ones firing into a stale binding.
        viewModel.getPhotos().observe(getViewLifecycleOwner(), photosObserver);
        viewModel.getShareEvent().observe(getViewLifecycleOwner(), shareObserver);
    }
}
