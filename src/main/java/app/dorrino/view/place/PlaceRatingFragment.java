/*
 * Shows the ratings page for one place. It reads the Place from the arguments, binds a layout to a
 * text view model and a rating view model, fills a RecyclerView with the view model's ratings and
 * shows its messages in a warning dialog. It opens MoreRatingActivity when the more-ratings event
 * is true, and it lets the user rate the place with a RatingBar. A rating is submitted only when
 * an access token is stored in preferences; otherwise the bar is reset to 0 and a login warning
 * appears. onCreateView first builds the binding and view model, then the list, then the observers
 * and finally the rating bar listener.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.binding.PlaceDetailRatingBinding;
import app.dorrino.data.model.Place;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.viewmodel.place.PlaceDetailRatingFactories;
import app.dorrino.viewmodel.place.PlaceDetailRatingViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Also passes itself as the LifecycleOwner that RatingAdapter rows use to observe their scores.
 */
public class PlaceRatingFragment extends Fragment implements PlaceRatingHost {

    /**
     * Stays null without arguments; setupBinding and openMoreRatings both pass it on.
     */
    private Place place;

    private PlaceDetailRatingBinding binding;
    private PlaceDetailRatingViewModel ratingViewModel;
    private TextViewModel textViewModel;

    public static PlaceRatingFragment newInstance(final Place place) {
        final PlaceRatingFragment fragment = new PlaceRatingFragment();

        Bundle args = new Bundle();
        args.putParcelable("place", Parcels.wrap(place));

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * User wants to see more ratings.
     * */
    private void observeMoreRatings(final PlaceDetailRatingViewModel ratingViewModel) {
        // Bound to the view lifecycle, so no events are delivered after the view is destroyed.
        ratingViewModel.getMoreRatingsEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                final Boolean content = event.getContent();

                if (content != null) {
                    // Only true opens the screen; false is ignored.
                    if (content){
                        openMoreRatings();
                    }
                }
            }
        });
    }

    /**
     * Rate the place
     * */
    private void setupRatingBar() {
        // The listener does not check fromUser, so changes made in code reach it as well as
        // touches.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only the presence of the token key is checked, not its value.
            if (PrefsProvider.getPreferences(App.getInstance().getContext()).contains("user_access_token")) {
                ratingViewModel.submitRating(rating);
            } else {
                // A rating of 0 raises no dialog, so a callback caused by the reset to 0 below
                // does not show the warning again.
                if (rating != 0){
                    String errorTitle = LocaleHelper.getLocalizedString(R.string.dialog_warning);
                    String errorMessage = LocaleHelper.getLocalizedString(R.string.dialog_login_needed);
                    new ErrorDialog(errorTitle, errorMessage).show(getActivity());
                }

                // Puts the bar back to 0 so no unsubmitted rating stays on screen.
                binding.ratingBar.setRating(0);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            place = Parcels.unwrap(getArguments().getParcelable("place"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupBinding must run before the other steps, since they use binding and
        // ratingViewModel.
        final View view = setupBinding(inflater, container);

        // The adapter must be attached before observeViewModel, because the ratings observer casts
        // the list's adapter to RatingAdapter.
        setupList(binding.ratingList);

        observeViewModel(ratingViewModel);

        observeMoreRatings(ratingViewModel);

        setupRatingBar();

        return view;
    }

    /**
     * Setup binding to root view
     *
     * @return View root View of binding
     */
    private View setupBinding(final LayoutInflater inflater, final ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_detail_rating, container, false);
        final View view = binding.getRoot();

        textViewModel = ViewModelProviders.of(this, TextFactories.create("place-detail")).get(TextViewModel.class);
        // The flag is passed to the factory unchanged, and the provider reuses an existing view
        // model on configuration changes.
        ratingViewModel = ViewModelProviders.of(this, PlaceDetailRatingFactories.create(place, true)).get(PlaceDetailRatingViewModel.class);

        binding.setTextViewModel(textViewModel);
        binding.setPlaceDetailRatingViewModel(ratingViewModel);
        // The layout's LiveData is tied to the fragment lifecycle, while the observers below use
        // the view lifecycle.
        binding.setLifecycleOwner(this);

        return view;
    }

    /**
     * Open more ratings view
     * */
    public void openMoreRatings() {
        // The place is passed under the same "place" key and Parceler wrapping that the fragment
        // arguments use.
        final Intent moreRatings = new Intent(getActivity(), MoreRatingActivity.class);
        moreRatings.putExtra("place", Parcels.wrap(place));

        startActivity(moreRatings);
    }

    private void setupList(final RecyclerView ratingList) {
        // The fragment, not its view, is the LifecycleOwner here, so row observers live until the
        // fragment itself is destroyed.
        ratingList.setAdapter(new RatingAdapter(this));
        ratingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list does not take part in nested scrolling with a scrolling parent.
        ratingList.setNestedScrollingEnabled(false);
    }

    /**
     * Handle view model observables
     * */
    private void observeViewModel(final PlaceDetailRatingViewModel ratingViewModel) {
        // The observer re-reads the current value from the view model rather than using its
        // parameter. A null list is skipped, so setRatings never receives null from here.
        final Observer<ArrayList<app.dorrino.data.model.Rating>> ratingsObserver = list -> {
            if (list != null) {
                ((RatingAdapter) binding.ratingList.getAdapter()).setRatings(ratingViewModel.getRatings().getValue());
            }
        };

        final Observer<SingleEvent<String>> messageObserver = event -> {
            if (event != null) {
                final String content = event.getContent();

                if (content != null) {
                    final String title = LocaleHelper.getLocalizedString(R.string.dialog_warning);

                    // The message text is shown as it arrives, under the localized warning title.
                    new ErrorDialog(title, content).show(getActivity());
                }
            }
        };

        ratingViewModel.getRatings().observe(getViewLifecycleOwner(), ratingsObserver);

        ratingViewModel.getMessageEvent().observe(getViewLifecycleOwner(), messageObserver);
    }
}
