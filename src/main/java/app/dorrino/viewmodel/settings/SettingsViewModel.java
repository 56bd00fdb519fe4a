package app.dorrino.viewmodel.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.r;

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
    private ProfileStrings strings;
    private LiveData<Envelope<AppStrings>> userSource;
    private CurrentUser userRepository;
    private LiveData<Envelope<User>> userSourceLive;

    public final r<ArrayList<String>> photos = new r<>();
    public final r<Boolean> isEmpty = new r<>();
    public final r<SingleEvent<Boolean>> signOutEvent = new r<>();
    public final r<SingleEvent<Boolean>> deleteEvent = new r<>();
    public final r<SingleEvent<String>> shareEvent = new r<>();

    // Texts
    public final r<String> labelProfile = new r<>();
    public final r<String> labelPlaces = new r<>();
    public final r<String> labelPhotos = new r<>();
    public final r<String> labelSettings = new r<>();
    public final r<String> labelSignOut = new r<>();
    public final r<String> labelDelete = new r<>();
    public final r<String> labelShare = new r<>();
    public final r<String> labelAbout = new r<>();
    public final r<String> labelContact = new r<>();
    public final r<String> labelTerms = new r<>();
    public final r<String> labelName = new r<>();
    public final r<String> userName = new r<>();
    public final r<String> toursCount = new r<>();
    public final r<String> rank = new r<>();
    public final r<String> pointsText = new r<>();
    public final r<String> abbreviation = new r<>();
    public final r<Integer> flagResource = new r<>();

    private Boolean limitPhotos;


    /**
     * limitPhotos must not be null, because it is unboxed when user photos arrive and a null would
     * throw NullPointerException there.
     */
    public SettingsViewModel(Boolean limitPhotos) {

        this.limitPhotos = limitPhotos;

        initFlags();
    }

    /**
     * Needs both user and strings loaded. Example: 120 points and a label of "points" give "120
     * points".
     */
    private String buildPointsText() {

        return user.getPoints() + " " + strings.points;
    }

    /**
     * The language preference defaults to "en"; "lv" and "lt" pick their own flags, and every
     * other value gets the GB flag.
     */
    private void initFlags() {

        this.isEmpty.b(false);

        if (PrefsProvider.getPreferences(App.getInstance()).getString("language", "en").equals("lv")) {

            this.flagResource.b(R.drawable.flag_lv);
        }
        else if (PrefsProvider.getPreferences(App.getInstance()).getString("language", "en").equals("lt")) {

            this.flagResource.b(R.drawable.flag_lt);
        }
        else {
            this.flagResource.b(R.drawable.flag_gb);
        }

        loadSettings();
    }

    /**
     * A second call builds a new TextFetch but returns before subscribing again, so only the first
     * source is followed.
     */
    private void loadSettings() {

        contentRepository = new TextFetch();

        if (userSource != null) {
            return;
        }

        userSource = contentRepository.asLiveData();

        userSource.a((response) -> {

            if (response != null && response.getMessage() ==null) {
                // Data

                if (response != null && response.getData() != null){

                    this.strings = response.getData().profile;
                    applyStrings(strings);

                    // User data is requested only after strings arrive, so buildPointsText below
                    // never runs without strings.
                    loadUser();
                }

            }
        });
    }

    private void loadUser() {

        userRepository = new CurrentUser();

        if (userSourceLive != null) {
            return;
        }

        this.userSourceLive = userRepository.asLiveData();

        this.userSourceLive.a((response) -> {

            if (response != null && response.getMessage() ==null) {
                // Data

                if (response != null && response.getData() != null){

                    this.user = response.getData();

                    this.userName.a(user.name);
                    this.toursCount.a(user.getTours());
                    this.pointsText.a(buildPointsText());
                    this.rank.a(user.getRankOrdinal());
                    this.abbreviation.b(user.getAbbreviation());

                    // Works on a copy, so trimming below leaves user.photos as it is.
                    ArrayList<String> savedFavorites = new ArrayList<>(user.photos);

                    if (savedFavorites.size() > 0) {

                        ArrayList<String> places1;

                        // With limitPhotos at most the first three photos are kept: five photos
                        // give three, two stay two.
                        if (limitPhotos) {

                            if (savedFavorites.size() == 1) {
                                places1 = new ArrayList<>(savedFavorites.subList(0, 1));
                            } else if (savedFavorites.size() == 2) {
                                places1 = new ArrayList<>(savedFavorites.subList(0, 2));
                            } else {
                                places1 = new ArrayList<>(savedFavorites.subList(0, 3));
                            }


                            this.isEmpty.a(false);
                            photos.a(places1);
                        } else {

                            this.isEmpty.a(false);
                            photos.a(savedFavorites);
                        }
                    } else {

                        // With no photos, photos becomes null rather than an empty list, and
                        // isEmpty is set true.
                        this.isEmpty.a(true);
                        photos.a(null);
                    }

                    if (strings != null) {

                        // Accounts without Facebook that have an e-mail address
                        if (user.facebookId == null && user.email != null) {
                            strings.formatEmail(user.email);
                            throw null;
                        }
                    }
                }

            }
        });
    }

    public r<ArrayList<String>> getPhotos() {
        return photos;
    }

    public r<SingleEvent<Boolean>> getSignOutEvent() {
        return signOutEvent;
    }

    public r<SingleEvent<String>> getShareEvent() {
        return shareEvent;
    }

    public r<SingleEvent<Boolean>> getDeleteEvent() {
        return deleteEvent;
    }

    public void requestDelete() {
        deleteEvent.b(new SingleEvent<>(true));
    }

    public void requestSignOut() {
        signOutEvent.b(new SingleEvent<>(true));
    }

    /**
     * Call only after strings and user have loaded. The {{places-count}} placeholder is replaced
     * by the tour count, so "Visited {{places-count}} places" with 12 tours becomes "Visited 12
     * places".
     */
    public void requestShare() {

        String s = strings.shareText;
        final String message = s.replace("{{places-count}}", user.getTours());

        shareEvent.b(new SingleEvent<>(message));
    }

    private void applyStrings(ProfileStrings strings){

        this.strings = strings;

        labelProfile.a(strings.beenTo);
        labelPlaces.a(strings.touristPlaces);
        labelPhotos.a(strings.shareButton);
        labelSettings.a(strings.language);
        labelSignOut.a(strings.languageValue);
        labelDelete.a(strings.changeButton);
        labelShare.a(strings.myPhotos);
        labelAbout.a(strings.points);
        labelContact.a(strings.listEmpty);
        labelTerms.a(strings.morePhotos);
    }
}
