/*
 * Shows the full rating list for one place passed in the place extra. onCreate unwraps the place,
 * builds the toolbar, text and rating view models with it, sets up the toolbar and a vertical
 * RecyclerView, then observes ratings and messages. The ratings LiveData either fills the
 * RatingAdapter or shows titleText as the empty state, and a message event opens a warning dialog.
 * Network state events from the event bus show a no-connection snackbar or dismiss the last one,
 * using the snackbar field inherited from the base activity.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.dorrino.R;
import app.dorrino.binding.DetailBindingBase;
import app.dorrino.data.model.Place;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.view.settings.MorePhotosView;
import app.dorrino.viewmodel.place.PlaceDetailRatingFactories;
import app.dorrino.viewmodel.place.PlaceDetailRatingViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class MoreRatingActivity extends CustomAppEventBusActivity implements MorePhotosView {

    private DetailBindingBase binding;
    private ToolbarViewModel toolbarViewModel;
    private TextViewModel textViewModel;
    private PlaceDetailRatingViewModel ratingViewModel;

    /**
     * Stays null when the place extra is absent, and is then handed to the rating factory as null.
     */
    private Place place;

    /**
     * View set up for RecyclerView list
     *
     * @param recyclerView RecyclerView
     */
    private void setupRatingList(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The observer in observeRatings casts this adapter back to RatingAdapter, so this must
        // run before ratings are observed.
        recyclerView.setAdapter(new RatingAdapter(this));
        recyclerView.setLayoutManager(layoutManager);
        // The list does not take part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Initialize data binding
     */
    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_ratings);

        // This toolbar uses colorPrimaryDark; texts come from the place-detail set, the same key
        // PlaceDetailActivity uses.
        toolbarViewModel = ViewModelProviders.of(this, ToolbarViewModelFactory.create(R.color.colorPrimaryDark))
                .get(ToolbarViewModel.class);

        textViewModel = ViewModelProviders.of(this, TextFactories.create("place-detail"))
                .get(TextViewModel.class);

        // Set up Rating view model
        ratingViewModel = ViewModelProviders.of(this, PlaceDetailRatingFactories.create(place, false))
                .get(PlaceDetailRatingViewModel.class);

        // On recreation ViewModelProviders returns the existing rating view model and its factory,
        // with the newly read place, is not used again.
        binding.setToolbarViewModel(toolbarViewModel);
        binding.setTextViewModel(textViewModel);
        binding.setRatingViewModel(ratingViewModel);

        binding.setLifecycleOwner(this);
    }

    /**
     * Set up toolbar
     */
    private void setupToolbar() {
        // The toolbar lives in the included app bar layout; title and up arrow are both hidden.
        setSupportActionBar(binding.appBarBinding.mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Get place from intent extra
     */
    private void readPlaceExtra() {
        // The extra is wrapped with Parceler, so it is unwrapped into a Place only when present.
        if (getIntent().getParcelableExtra("place") != null) {
            place = Parcels.unwrap(getIntent().getParcelableExtra("place"));
        }
    }

    /**
     * Observe ratings and error message
     *
     * @param model ratingViewModel
     */
    private void observeRatings(PlaceDetailRatingViewModel model) {
        Observer<ArrayList<app.dorrino.data.model.Rating>> listObserver = content -> {
            RatingAdapter adapter = (RatingAdapter) binding.recyclerView.getAdapter();

            // titleText acts as the empty state. It is hidden when ratings exist, and shown with
            // the adapter cleared when the list is null or empty.
            if (content != null && content.size() > 0) {
                binding.titleText.setVisibility(View.GONE);
                // Passes the LiveData's current value, which is the same list as content when the
                // observer runs.
                adapter.setRatings(model.getRatings().getValue());
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                adapter.setRatings(new ArrayList<>());
            }
        };

        Observer<SingleEvent<String>> messageObserver = event -> {
            if (event != null) {
                // A null message shows no dialog.
                String message = event.getContent();

                if (message != null) {
                    new ErrorDialog(LocaleHelper.getLocalizedString(R.string.dialog_warning), message).show(this);
                }
            }
        };

        model.getRatings().observe(this, listObserver);
        model.getMessageEvent().observe(this, messageObserver);
    }

    /**
     * Observe toolbar live data
     *
     * @param model toolbar live data
     */
    private void observeToolbar(ToolbarViewModel model) {
        model.getCloseEvent().observe(this, event -> {
            if (event != null) {
                Boolean close = event.getContent();

                if (close != null && close) {
                    closeActivity();
                }
            }
        });
    }

    /**
     * Called by toolbar observer to close activity
     */
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The place must be read before initBinding builds the rating view model, and the binding
        // must exist before the toolbar and list are set up and the observers cast its adapter.
        readPlaceExtra();
        initBinding();
        setupToolbar();
        setupRatingList(binding.recyclerView);
        observeRatings(ratingViewModel);
        observeToolbar(toolbarViewModel);
    }

    /**
     * Observe network status
     *
     * @param event if network state has changed
     */
    @Subscribe
    public void onEventMainThread(NetworkState event) {
        // Each disconnect event replaces snackbar with a new one; a connect event dismisses
        // whichever was shown last.
        if (!event.isConnected()) {
            // No connection
            snackbar = SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.coordinatorLayout, LocaleHelper.getLocalizedString(R.string.no_connection));
        } else if (snackbar != null) {
            // Connection established
            snackbar.dismiss();
        }
    }

}
