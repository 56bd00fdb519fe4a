/*
 * Shows a three-column grid of photo URLs from a SettingsViewModel on its own screen, with a
 * toolbar whose close event finishes the activity. onCreate inflates the data-bound layout and
 * creates both view models. It then sets up the toolbar and the grid, and only after that attaches
 * observers, because the photos observer casts the grid's adapter. Each photos update hands the
 * list to PhotoAdapter and sends taps to ZoomImageActivity, while an empty or null list shows the
 * empty text instead. Network events from the event bus show or dismiss a no-connection snackbar.
 */
package app.dorrino.view.settings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.dorrino.R;
import app.dorrino.binding.SettingsBinding;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.view.place.ZoomImageActivity;
import app.dorrino.viewmodel.settings.SettingsFactories;
import app.dorrino.viewmodel.settings.SettingsViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class MorePhotosActivity extends CustomAppEventBusActivity implements MorePhotosView {

    private SettingsBinding binding;
    private ToolbarViewModel toolbarViewModel;
    private SettingsViewModel settingsViewModel;

    private void setupRecyclerView(RecyclerView recyclerView) {

        // GridLayoutManager extends LinearLayoutManager, so it fits this variable. The span count
        // of 3 puts three photos in each row, and vertical orientation stacks the rows downward.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The activity is passed as the LifecycleOwner, so each grid item's LiveData observers
        // last no longer than this activity.
        recyclerView.setAdapter(new PhotoAdapter(this));
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the grid does not join a scrolling parent's nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initViews() {

        // setContentView inflates and installs the layout in one step, and the returned binding is
        // the only way later steps reach the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_photos);

        toolbarViewModel = ViewModelProviders
                .of(this, ToolbarViewModelFactory.create(R.color.colorPrimaryDark))
                .get(ToolbarViewModel.class);
        // ViewModelProviders hands back the same instance across configuration changes of this
        // activity, so the photo list survives rotation.
        settingsViewModel = ViewModelProviders.of(this, SettingsFactories.create(false)).get(SettingsViewModel.class);

        binding.setToolbarViewModel(toolbarViewModel);
        binding.setSettingsViewModel(settingsViewModel);

        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this);
    }

    private void setUpViews() {

        setSupportActionBar(binding.appBarBinding.mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void initLayout() {
    }

    public void openImage(String photo) {
        Intent photoActivity = new Intent(this, ZoomImageActivity.class);
        photoActivity.putExtra("image_url", photo);
        startActivity(photoActivity);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initLayout();

        // Must run before setUpViews and setupRecyclerView, because both read binding.
        initViews();
        setUpViews();
        setupRecyclerView(binding.settingsRecyclerView);

        observeSettings(settingsViewModel);
        observeToolbar(toolbarViewModel);
    }

    @Subscribe
    public void onEventMainThread(NetworkState networkState) {
        // Each disconnect shows a new snackbar and stores it in the inherited snackbar field. A
        // reconnect dismisses the last one stored, and does nothing if none was ever shown.
        if (!networkState.isConnected()) {
            snackbar = SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.coordinatorLayout, LocaleHelper.getLocalizedString(R.string.no_connection));
        } else {
            if (snackbar != null)
                snackbar.dismiss();
        }
    }

    private void observeSettings(SettingsViewModel viewModel) {

        Observer<ArrayList<String>> photosObserver = list -> {

            PhotoAdapter adapter = ((PhotoAdapter) binding.settingsRecyclerView.getAdapter());

            if (list != null && list.size() > 0) {

                binding.emptyText.setVisibility(View.GONE);
                // notifyDataSetChanged only schedules a rebind, so holders receive the listener
                // set just below when they next bind.
                adapter.setPhotos(viewModel.getPhotos().getValue());

                adapter.setOnPhotoClickListener(photoClicked -> {
                    if (photoClicked != null) {
                        openImage(photoClicked);
                    }
                });
            } else {
                binding.emptyText.setVisibility(View.VISIBLE);
                // With null photos the adapter's getItemCount returns 0, which empties the grid.
                adapter.setPhotos(null);
            }
        };

        viewModel.getPhotos().observe(this, photosObserver);
    }

    private void observeToolbar(ToolbarViewModel viewModel) {

        viewModel.getCloseEvent().observe(this, booleanSingleEvent -> {
            if (booleanSingleEvent != null) {
                Boolean eventContent = booleanSingleEvent.getContent();

                // Only true content closes the screen; false or null content leaves it open.
                if (eventContent != null && eventContent)
                    closeActivity();
            }
        });
    }
}
