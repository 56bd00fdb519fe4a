/*
 * Loads places near a coordinate through the PlaceList repository, optionally narrowed by a filter
 * summary and the current name text, and republishes the result as an observable list and an
 * empty-state flag. load builds a fresh repository from the stored coordinates, filter and name,
 * subscribes to its LiveData and, on a successful non-null result, puts each place's main photo
 * first in its user photos before posting the list. reload clears the list and repeats load with
 * the last stored arguments.
 */
package app.dorrino.viewmodel.place_list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Place;
import app.dorrino.data.model.PlaceSummary;
import app.dorrino.data.repository.PlaceList;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

import java.util.ArrayList;
import java.util.List;

public class PlaceListViewModel extends ViewModel implements ViewMarker {

    private PlaceList repository;
    private LiveData<Envelope<List<Place>>> placesSource;
    /**
     * Last non-null coordinate pair, kept across calls so that load and reload can pass nulls and
     * reuse it.
     */
    private Double latitude;
    private Double longitude;
    private PlaceSummary filter;
    public final MutableLiveData<ArrayList<Place>> places = new MutableLiveData<>();
    public final MutableLiveData<String> nameText = new MutableLiveData<>();
    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> progressEvent = new MutableLiveData<>();

    public PlaceListViewModel() {

        initEmptyState();
    }

    private void initEmptyState() {

        this.isEmpty.setValue(false);
    }

    public void load(Double latitude, Double longitude, PlaceSummary filter) {

        // Both coordinates must be non-null to replace the stored ones; e.g. load(56.9, 24.1, f)
        // followed by load(null, null, f) still queries at 56.9, 24.1.
        if (latitude != null && longitude != null) {

            this.latitude = latitude;
            this.longitude = longitude;
        }

        this.filter = filter;

        if (filter != null) {

            this.titleText.setValue(filter.getSummary());
            // nameText is read at call time, so a change to it only takes effect on the next load
            // or reload.
            repository = new PlaceList(this.latitude, this.longitude, this.nameText.getValue(), filter.description, filter.rating, filter.distance);

        } else {

            this.titleText.setValue("");
            repository = new PlaceList(this.latitude, this.longitude, this.nameText.getValue(), null, null, null);
        }

        placesSource = repository.asLiveData();

        placesSource.observeForever((response) -> {

            // A response with a message, or with null data, leaves places and isEmpty unchanged.
            if (response != null && response.getMessage() ==null) {
                // Data


                if (response != null && response.getData() != null){

                    List<Place> loadedPlaces = response.getData();
                    ArrayList<Place> placeItems = new ArrayList<>(loadedPlaces);

                    if (placeItems.size() > 0) {
                        ArrayList<Place> placesWithPhotos = new ArrayList<>();
                        for (int i = 0; i < placeItems.size(); i++) {
                            Place place = placeItems.get(i);
                            // Mutates the Place objects from the response, since the copied list
                            // holds the same references: a place with photo p and user photos [q]
                            // ends up with [p, q].
                            place.userPhotos.add(0, place.photo);
                            placesWithPhotos.add(place);
                        }
                        isEmpty.postValue(false);
                        places.postValue(placesWithPhotos);

                    } else {

                        isEmpty.postValue(true);
                        // An empty result posts true for isEmpty and null, rather than an empty
                        // list, for places.
                        places.postValue(null);
                    }
                }

            }
        });
    }

    public MutableLiveData<SingleEvent<Boolean>> getProgressEvent() {
        return progressEvent;
    }

    public MutableLiveData<ArrayList<Place>> getPlaces() {
        return places;
    }

    public void showLoading() {
        progressEvent.setValue(new SingleEvent<>(true));
    }

    public void reload() {

        // Clears the list first; if load was never called, the stored coordinates and filter are
        // null and load runs with those nulls.
        places.postValue(null);

        load(latitude, longitude, filter);
    }


}
