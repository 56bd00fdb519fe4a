/*
 * Holds the state of the place-filter screen and builds a PlaceSummary from the user's choices.
 * The constructor sets the distance bounds, fills the fixed view-type and rating choices, and
 * starts loading tags from TagList, which fill tagItems when they arrive. The setters write
 * straight into the single filter object. applyFilter publishes that object through filterResult,
 * and reset publishes an event with null content.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import app.dorrino.R;
import app.dorrino.data.model.CodeLabel;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.KeyValue;
import app.dorrino.data.model.PlaceSummary;
import app.dorrino.data.repository.TagList;
import app.dorrino.utils.SingleEvent;

import java.util.ArrayList;
import java.util.List;

public class FilterViewModel extends ViewModel {

    //region Fields

    private TagList filterRepository;
    /**
     * Kept so that loadTags subscribes to the repository's LiveData at most once.
     */
    private LiveData<Envelope<List<KeyValue>>> tagsSource;

    //endregion Fields

    //region Properties

    public final android.arch.lifecycle.MutableLiveData<Integer> minDistance;
    /**
     * Stays null until setDistance or reset assigns it.
     */
    public final android.arch.lifecycle.MutableLiveData<Integer> distance;
    public final android.arch.lifecycle.MutableLiveData<Integer> maxDistance;
    public final android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> viewTypeItems;
    public final android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> ratingItems;
    public final android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>> tagItems;
    public final android.arch.lifecycle.MutableLiveData<SingleEvent<PlaceSummary>> filterResult;

    /**
     * Created once in initDefaults and changed in place by every setter. applyFilter publishes
     * this same instance, so later setter calls also change what observers have already received.
     */
    private PlaceSummary filter;

    //endregion Properties

    //region Constructor

    public FilterViewModel() {
        minDistance = new android.arch.lifecycle.MutableLiveData<>();
        distance = new android.arch.lifecycle.MutableLiveData<>();
        maxDistance = new android.arch.lifecycle.MutableLiveData<>();
        viewTypeItems = new android.arch.lifecycle.MutableLiveData<>();
        ratingItems = new android.arch.lifecycle.MutableLiveData<>();
        tagItems = new android.arch.lifecycle.MutableLiveData<>();
        filterResult = new android.arch.lifecycle.MutableLiveData<>();
        initDefaults();
    }

    //endregion Constructor

    //region Init

    /**
     * Sets defaults
     */
    private void initDefaults() {

        //set defaults
        minDistance.setValue(0);
        // The default maximum distance is 100, and the default minimum distance is 0.
        maxDistance.setValue(100);
        //create summary for filter
        if (filter == null) {
            filter = new PlaceSummary();
        }

        initFilterItems();
    }

    private void initFilterItems() {

        //view type
        ArrayList<CodeLabel> viewItems = new ArrayList<>();
        viewItems.add(new CodeLabel(R.drawable.ic_filter_pin, "pin"));
        viewItems.add(new CodeLabel(R.drawable.ic_filter_grid, "grid"));
        viewItems.add(new CodeLabel(R.drawable.ic_filter_list, "list"));
        // postValue delivers the list on a later main-thread pass, while the setValue calls in
        // initDefaults take effect at once.
        viewTypeItems.postValue(viewItems);

        //rating items
        ArrayList<CodeLabel> ratingItems = new ArrayList<>();
        ratingItems.add(new CodeLabel(R.drawable.ic_star_grey, "1"));
        ratingItems.add(new CodeLabel(R.drawable.ic_star_grey, "2"));
        ratingItems.add(new CodeLabel(R.drawable.ic_star_grey, "3"));
        ratingItems.add(new CodeLabel(R.drawable.ic_star_grey, "4"));
        ratingItems.add(new CodeLabel(R.drawable.ic_star_grey, "5"));
        // this. is required because the local list hides the field of the same name.
        this.ratingItems.postValue(ratingItems);

        //tags
        loadTags();
    }

    //endregion Init

    //region Methods

    private void loadTags() {

        filterRepository = new TagList();

        if (tagsSource != null)
            return;

        tagsSource = filterRepository.asLiveData();
        tagsSource.observeForever(allTagsEnvelope -> {
            // Envelopes that carry a message or have no data are ignored. An empty tag list is not
            // posted either, so tagItems keeps its previous value.
            if (allTagsEnvelope != null && allTagsEnvelope.getMessage() == null && allTagsEnvelope.getData() != null) {
                ArrayList<KeyValue> tags = new ArrayList<>(allTagsEnvelope.getData());
                if (tags.size() > 0) {
                    tagItems.postValue(tags);
                }
            }
        });
    }

    //region Properties

    public void setDistance(Integer value) {
        //set distance value
        distance.setValue(value);
        // The same value also goes to distance above.
        filter.distance = value;
    }

    public void setSortOrder(CodeLabel order) {
        // Only the label is kept, stored in name; order must be non-null.
        filter.name = order.label;
    }

    public android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> getRatingItems() {
        return this.ratingItems;
    }

    public android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>> getTagItems() {
        return this.tagItems;
    }

    public android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> getViewTypeItems() {
        return this.viewTypeItems;
    }

    //endregion Properties

    //region Actions

    public void reset() {
        // Only distance and the event change here. Values already set on filter remain and are
        // published again by the next applyFilter.
        distance.setValue(0);
        filterResult.setValue(new SingleEvent<>(null));
    }

    public void applyFilter() {
        PlaceSummary result = filter;
        filterResult.setValue(new SingleEvent<>(result));
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<PlaceSummary>> getFilterResult() {
        return filterResult;
    }

    public void setRating(CodeLabel item) {
        // The label must parse as an integer, and the rating items use 1 to 5. A null item or an
        // empty label clears the rating.
        if (item != null && !TextUtils.isEmpty(item.label)) {
            filter.rating = Integer.valueOf(item.label);
        } else {
            filter.rating = null;
        }
    }

    public void setTag(KeyValue object) {
        // object must be non-null; its key goes to description and its value to tags.
        filter.description = object.key;
        filter.tags = object.value;
    }
    //endregion Actions

    //endregion Methods
}
