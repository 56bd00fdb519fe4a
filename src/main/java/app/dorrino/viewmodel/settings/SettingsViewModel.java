/*
 * Backs a profile and settings screen: picks a flag from the saved language, then fetches
 * localized profile strings and, once they arrive, the current user, publishing labels, stats and
 * photos as LiveData. The fetches are chained because the points text and the share text combine
 * strings with user data, so the user is only requested from inside the strings callback. Photo
 * output is capped at three when the constructor flag is true. User actions surface as SingleEvent
 * values for the view to observe.
 */
package app.dorrino.viewmodel.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.ProfileStrings;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.data.repository.TextFetch;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

import java.util.ArrayList;

/*
    Data formatting and view tracking for Settings
 */

public class SettingsViewModel extends ViewModel implements ViewMarker {

    private User user;
    private TextFetch contentRepository;
    /**
     * Profile section of the fetched strings; null until the first successful strings response,
     * and read later by buildPointsText and requestShare.
     */
    private ProfileStrings strings;
    private LiveData<Envelope<AppStrings>> stringsSource;
    private CurrentUser userRepository;
    /**
     * Set once by the first loadUser call; its non-null value stops later calls from subscribing
     * again.
     */
    private LiveData<Envelope<User>> userSource;

    public final MutableLiveData<ArrayList<String>> photos = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> morePhotosEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> languageEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<String>> shareEvent = new MutableLiveData<>();

    // Texts
    public final MutableLiveData<String> labelBeenTo = new MutableLiveData<>();
    public final MutableLiveData<String> labelTouristPlaces = new MutableLiveData<>();
    public final MutableLiveData<String> labelShareButton = new MutableLiveData<>();
    public final MutableLiveData<String> labelLanguage = new MutableLiveData<>();
    public final MutableLiveData<String> labelLanguageValue = new MutableLiveData<>();
    public final MutableLiveData<String> labelChangeButton = new MutableLiveData<>();
    public final MutableLiveData<String> labelMyPhotos = new MutableLiveData<>();
    public final MutableLiveData<String> labelPoints = new MutableLiveData<>();
    public final MutableLiveData<String> labelListEmpty = new MutableLiveData<>();
    public final MutableLiveData<String> labelMorePhotos = new MutableLiveData<>();
    public final MutableLiveData<String> labelEmail = new MutableLiveData<>();
    public final MutableLiveData<String> userName = new MutableLiveData<>();
    public final MutableLiveData<String> toursCount = new MutableLiveData<>();
    public final MutableLiveData<String> rank = new MutableLiveData<>();
    public final MutableLiveData<String> pointsText = new MutableLiveData<>();
    public final MutableLiveData<String> abbreviation = new MutableLiveData<>();
    /**
     * Drawable resource id of the flag for the saved language.
     */
    public final MutableLiveData<Integer> flagResource = new MutableLiveData<>();

    /**
     * When true, at most the first three user photos are published.
     */
    private Boolean limitPhotos;


    public SettingsViewModel(Boolean limitPhotos) {

        this.limitPhotos = limitPhotos;

        initFlags();
    }

    private String buildPointsText() {

        // Needs both user and strings to be set; e.g. 120 points with a points label of "points"
        // gives "120 points".
        return user.getPoints() + " " + strings.points;
    }

    private void initFlags() {

        this.isEmpty.setValue(false);

        // Reads the "language" preference, defaulting to "en"; "lv" and "lt" get their own flags,
        // and every other value, including the default, gets flag_gb.
        if (PrefsProvider.getPreferences(App.getInstance()).getString("language", "en").equals("lv")) {

            this.flagResource.setValue(R.drawable.flag_lv);
        }
        else if (PrefsProvider.getPreferences(App.getInstance()).getString("language", "en").equals("lt")) {

            this.flagResource.setValue(R.drawable.flag_lt);
        }
        else {
            this.flagResource.setValue(R.drawable.flag_gb);
        }

        // Loading starts from the constructor, so creating the view model already triggers the
        // strings fetch and, after it, the user fetch.
        loadSettings();
    }

    private void loadSettings() {

        // A new TextFetch is created on every call, but only the first call subscribes, because
        // stringsSource is checked afterwards.
        contentRepository = new TextFetch();

        if (stringsSource != null) {
            return;
        }

        stringsSource = contentRepository.asLiveData();

        stringsSource.observeForever((response) -> {

            if (response != null && response.getMessage() ==null) {
                // Data

                if (response != null && response.getData() != null){

                    this.strings = response.getData().profile;
                    // Labels and strings are stored before loadUser, so strings is set by the time
                    // the user callback builds the points text.
                    applyStrings(strings);

                    // Each successful strings emission calls loadUser; the userSource check keeps
                    // this to a single user subscription.
                    loadUser();
                }

            }
        });
    }

    private void loadUser() {

        userRepository = new CurrentUser();

        if (userSource != null) {
            return;
        }

        this.userSource = userRepository.asLiveData();

        this.userSource.observeForever((response) -> {

            if (response != null && response.getMessage() ==null) {
                // Data

                if (response != null && response.getData() != null){

                    this.user = response.getData();

                    this.userName.postValue(user.name);
                    this.toursCount.postValue(user.getTours());
                    this.pointsText.postValue(buildPointsText());
                    this.rank.postValue(user.getRankOrdinal());
                    // setValue applies immediately, and it is allowed here because LiveData runs
                    // observer callbacks on the main thread.
                    this.abbreviation.setValue(user.getAbbreviation());

                    // user.photos must be non-null, since the ArrayList copy constructor throws
                    // NullPointerException on null.
                    ArrayList<String> userPhotos = new ArrayList<>(user.photos);

                    if (userPhotos.size() > 0) {

                        ArrayList<String> limitedPhotos;

                        // limitPhotos is unboxed here, so the constructor flag must not be null.
                        if (limitPhotos) {

                            // Keeps the first min(size, 3) photos: 1 stays 1, 2 stays 2, and 5
                            // becomes 3; each subList view is copied into its own ArrayList.
                            if (userPhotos.size() == 1) {
                                limitedPhotos = new ArrayList<>(userPhotos.subList(0, 1));
                            } else if (userPhotos.size() == 2) {
                                limitedPhotos = new ArrayList<>(userPhotos.subList(0, 2));
                            } else {
                                limitedPhotos = new ArrayList<>(userPhotos.subList(0, 3));
                            }


                            this.isEmpty.postValue(false);
                            photos.postValue(limitedPhotos);
                        } else {

                            this.isEmpty.postValue(false);
                            photos.postValue(userPhotos);
                        }
                    } else {

                        this.isEmpty.postValue(true);
                        // No photos posts true for isEmpty and null instead of an empty list.
                        photos.postValue(null);
                    }

                    // In every other case labelEmail keeps whatever value it had before.
                    if (strings != null) {

                        // Accounts without Facebook that have an e-mail address
                        if (user.facebookId == null && user.email != null) {
                            this.labelEmail.postValue(user.email);
                        }
                    }
                }

            }
        });
    }

    public MutableLiveData<ArrayList<String>> getPhotos() {
        return photos;
    }

    public MutableLiveData<SingleEvent<Boolean>> getMorePhotosEvent() {
        return morePhotosEvent;
    }

    public MutableLiveData<SingleEvent<String>> getShareEvent() {
        return shareEvent;
    }

    public MutableLiveData<SingleEvent<Boolean>> getLanguageEvent() {
        return languageEvent;
    }

    public void requestLanguage() {
        // Each request wraps true in a new SingleEvent, so repeated taps produce distinct event
        // objects.
        languageEvent.setValue(new SingleEvent<>(true));
    }

    public void requestMorePhotos() {
        morePhotosEvent.setValue(new SingleEvent<>(true));
    }

    public void requestShare() {

        // Expects both strings and user to be loaded; every {{places-count}} placeholder is
        // replaced with the tour count, e.g. "Visited {{places-count}} places" with tours "7"
        // becomes "Visited 7 places".
        final String message = strings.shareText.replace("{{places-count}}", user.getTours());

        shareEvent.setValue(new SingleEvent<>(message));
    }

    private void applyStrings(ProfileStrings strings){

        // Stores the strings again, then posts the ten labels; labelEmail is set separately in
        // loadUser.
        this.strings = strings;

        labelBeenTo.postValue(strings.beenTo);
        labelTouristPlaces.postValue(strings.touristPlaces);
        labelShareButton.postValue(strings.shareButton);
        labelLanguage.postValue(strings.language);
        labelLanguageValue.postValue(strings.languageValue);
        labelChangeButton.postValue(strings.changeButton);
        labelMyPhotos.postValue(strings.myPhotos);
        labelPoints.postValue(strings.points);
        labelListEmpty.postValue(strings.listEmpty);
        labelMorePhotos.postValue(strings.morePhotos);
    }
}
