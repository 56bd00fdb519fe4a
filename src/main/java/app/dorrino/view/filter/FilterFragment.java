/*
 * Builds the filter screen: a distance seek bar and three RecyclerViews for view types, ratings
 * and tags, all backed by FilterViewModel. onCreateView inflates the binding and obtains the
 * models, registers LiveData observers, then attaches the seek bar listener and an adapter to each
 * list. When option lists arrive, the observers push them into the matching adapter and route each
 * click back to the model as sort order, rating or tag. Each filter result is rebroadcast on the
 * default EventBus as a RefreshEvent followed by a PlaceEvent.
 */
package app.dorrino.view.filter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.FilterBinding;
import app.dorrino.data.model.PlaceSummary;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.event.PlaceEvent;
import app.dorrino.utils.event.RefreshEvent;
import app.dorrino.viewmodel.FilterViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Filter fragment containing ratings, view types and tags
 * 
 */
public class FilterFragment extends Fragment
{
    // region Private Properties
    private FilterBinding binding;
    private TextViewModel textModel;
    /**
     * Package-private so that FilterSeekListener, in the same package, can pass seek bar progress
     * to it.
     */
    FilterViewModel filterModel;
    //endregion

    public FilterFragment()
    {
    }

    public static FilterFragment newInstance()
    {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every progress change, whether made by the user or by code, is sent to the model as the
     * distance.
     */
    private void setupSeekBar()
    {
        this.binding.seekBar.setOnSeekBarChangeListener(new FilterSeekListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // createView has to run first because it sets binding and filterModel, which every later
        // call reads.
        View view = this.createView(inflater, container);

        // Observe model changes
        this.observeModel(filterModel);

        // Distance
        this.setupSeekBar();

        // Lists
        this.setupViewList(this.binding.gridList);
        // The observers registered above cast these lists' adapters; LiveData delivers values only
        // once the view lifecycle reaches STARTED, after onCreateView returns, so the adapters are
        // in place by then.
        this.setupRatingList(this.binding.listView);
        this.setupTagList(this.binding.tagsList);

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registration needs at least one @Subscribe method, which onFilterEvent provides; it
        // pairs with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers each PlaceEvent on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(PlaceEvent event)
    {
    }

    private View createView(LayoutInflater inflater, ViewGroup container)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false);
        View view = this.binding.getRoot();

        // Init text pack model and binding
        this.textModel = ViewModelProviders.of(this, TextFactories.create("places"))
                .get(TextViewModel.class);

        // Main filter model binding
        this.filterModel = ViewModelProviders.of(this)
                .get(FilterViewModel.class);

        // Set binding
        this.binding.setTextViewModel(textModel);
        this.binding.setFilterViewModel(filterModel);
        this.binding.setLifecycleOwner(this);

        return view;
    }

    private void setupViewList(RecyclerView view)
    {
        view.setAdapter(new ViewAdapter(this));
        // Three columns, so six view type options fill two rows.
        view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        view.setNestedScrollingEnabled(false);
    }

    private void setupTagList(RecyclerView view)
    {
        view.setAdapter(new TagAdapter(this));
        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        view.setNestedScrollingEnabled(false);
    }

    private void setupRatingList(RecyclerView view)
    {
        view.setAdapter(new RatingAdapter(this));
        view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        view.setNestedScrollingEnabled(false);
    }

    private void observeModel(FilterViewModel model)
    {
        // A null event is ignored; otherwise a RefreshEvent is posted before the PlaceEvent, which
        // carries the summary even when it is null.
        Observer<SingleEvent<PlaceSummary>> resultObserver = singleEvent ->
        {
            if (singleEvent != null)
            {
                PlaceSummary summary = singleEvent.getContent();
                EventBus.getDefault().post(new RefreshEvent());

                if (summary == null)
                {
                    EventBus.getDefault().post(new PlaceEvent(null));
                }
                else
                {
                    EventBus.getDefault().post(new PlaceEvent(summary));
                }
            }
        };

        // The codeLabels argument only gates the update, and the adapter reads the model's current
        // list instead. Each emission also replaces the click listener, which sets the sort order
        // for non-null items.
        Observer<ArrayList<app.dorrino.data.model.CodeLabel>> viewObserve = codeLabels ->
        {
            if (codeLabels != null)
            {
                ViewAdapter adapter = (ViewAdapter) this.binding.gridList.getAdapter();

                adapter.setItems(model.getViewTypeItems().getValue());
                adapter.setListener(item -> {
                    if (item != null)
                    {
                        model.setSortOrder(item);
                    }
                });
            }
        };

        // Same pattern as the view type list: a non-null rating tapped in the grid is passed to
        // setRating.
        Observer<ArrayList<app.dorrino.data.model.CodeLabel>> ratingObserve = codeLabels ->
        {
            if (codeLabels != null)
            {
                RatingAdapter adapter = (RatingAdapter) this.binding.listView.getAdapter();

                adapter.setItems(model.getRatingItems().getValue());
                adapter.setListener(item -> {
                    if (item != null)
                    {
                        model.setRating(item);
                    }
                });
            }
        };

        // Same pattern for tags: a non-null tag that is tapped is passed to setTag.
        Observer<ArrayList<app.dorrino.data.model.KeyValue>> tagObserve = tags ->
        {
            if (tags != null)
            {
                TagAdapter adapter = (TagAdapter) this.binding.tagsList.getAdapter();

                adapter.setItems(model.getTagItems().getValue());
                adapter.setListener(item -> {
                    if (item != null)
                    {
                        model.setTag(item);
                    }
                });
            }
        };
        
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so recreating the view does not stack duplicate observers, and each new view
        // receives the current values once it starts.
        model.getFilterResult().observe(getViewLifecycleOwner(), resultObserver);
        model.getViewTypeItems().observe(getViewLifecycleOwner(), viewObserve);
        model.getRatingItems().observe(getViewLifecycleOwner(), ratingObserve);
        model.getTagItems().observe(getViewLifecycleOwner(), tagObserve);
    }
}
