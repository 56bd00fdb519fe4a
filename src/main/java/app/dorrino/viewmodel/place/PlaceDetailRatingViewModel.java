/*
 * Shows a place's ratings and sends the user's own rating. At construction the place's ratings are
 * copied and posted to ratingsLiveData, cut to the first three when limited is true, with
 * emptyLiveData marking an empty list; submitRating builds a Rate repository for the place and
 * observes its LiveData forever, turning a reply message into messageEvent and, for a data reply,
 * also turning canRateLiveData off.
 */
package app.dorrino.viewmodel.place;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;
import app.dorrino.data.model.Place;
import app.dorrino.data.model.Rating;
import app.dorrino.data.repository.Rate;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

import java.util.ArrayList;

public class PlaceDetailRatingViewModel extends ViewModel implements ViewMarker {

    public final MutableLiveData<Boolean> canRateLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Rating>> ratingsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();

    public final MutableLiveData<SingleEvent<Boolean>> moreRatingsEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<String>> messageEvent = new MutableLiveData<>();

    private Rate ratingRepository;

    private Place place;

    /**
     * Must be non-null when the place has ratings, since it is unboxed there.
     */
    private Boolean limited;

    private LiveData<Envelope<Message>> ratingSource;

    public PlaceDetailRatingViewModel(Place place, Boolean limited) {

        this.limited = limited;
        setPlace(place);
    }

    private void setPlace(Place place) {

        this.place = place;
        this.updateRatings(this.place);
    }

    private void updateRatings(Place place) {
        ArrayList<Rating> ratings;
        // Without a place or rating list only "0" is set on errorLiveData; every other LiveData
        // stays unset.
        if (place == null || place.ratings == null) {
            errorLiveData.setValue("0");
            return;
        }
        this.canRateLiveData.setValue(place.canRate);

        ratings = new ArrayList<>(place.ratings);

        if (ratings.size() > 0) {

            if (this.limited) {
                int count;
                // Count is the smaller of size and 3. Example: 5 ratings keep the first three; 2
                // keep both.
                switch (ratings.size())
                {
                    case 2:
                        count = 2;
                        break;
                    case 1:
                        count = 1;
                        break;
                    default:
                        count = 3;
                }

                ArrayList<Rating> limitedRatings = new ArrayList<>(ratings.subList(0, count));

                // postValue delivers later on the main thread, so observers get these after
                // construction.
                this.emptyLiveData.postValue(false);
                ratingsLiveData.postValue(limitedRatings);

            }
            else {

                this.emptyLiveData.postValue(false);
                ratingsLiveData.postValue(ratings);
            }
        }
        else {
            this.emptyLiveData.postValue(true);
            // An empty list is posted as null, so observers must accept a null list.
            ratingsLiveData.postValue(null);
        }


    }

    public MutableLiveData<ArrayList<Rating>> getRatings() {
        return this.ratingsLiveData;
    }

    public MutableLiveData<SingleEvent<String>> getMessageEvent() {
        return messageEvent;
    }

    public MutableLiveData<SingleEvent<Boolean>> getMoreRatingsEvent() {
        return moreRatingsEvent;
    }

    public void openMoreRatings() {
        this.moreRatingsEvent.setValue(new SingleEvent<>(true));
    }

    public void submitRating(float rating) {

        // Rounds to the nearest whole number, e.g. 3.5 to 4 and 3.4 to 3.
        int _rating = Math.round(rating);

        // Needs the non-null place given at construction; its id names what is rated.
        this.ratingRepository = new Rate(this.place.id, _rating);
        this.ratingSource = this.ratingRepository.asLiveData();

        this.ratingSource.observeForever(ratingResponse -> {

            // A message reply wins over data; only a data reply disables further rating.
            if (ratingResponse != null && ratingResponse.getMessage() != null) {
                this.messageEvent.postValue(new SingleEvent<>(ratingResponse.getMessage().message));
            }
            else if (ratingResponse != null && ratingResponse.getData() != null) {
                Message message = ratingResponse.getData();
                this.messageEvent.postValue(new SingleEvent<>(message.message));
                this.canRateLiveData.postValue(false);
            }
        });

    }
}
