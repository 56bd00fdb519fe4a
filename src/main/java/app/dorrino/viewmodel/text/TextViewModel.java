/*
 * Fetches the app's localized strings through TextFetch and copies one screen's section into a
 * shared pool of LiveData text fields, chosen by the key given at construction. Field names
 * describe a single screen while several keys reuse them for other purposes, so a view must bind
 * to the fields its own key fills rather than go by their names. After the switch, each successful
 * response is also published whole as a SingleEvent in texts, so a view needing strings beyond the
 * pooled fields can read the complete AppStrings.
 */
package app.dorrino.viewmodel.text;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import app.dorrino.data.model.AboutStrings;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.CompetitionStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.LoginStrings;
import app.dorrino.data.model.LoginScreenStrings;
import app.dorrino.data.model.MenuStrings;
import app.dorrino.data.model.OpenPlaceStrings;
import app.dorrino.data.model.PermissionStrings;
import app.dorrino.data.model.PlacesStrings;
import app.dorrino.data.model.RegisterStrings;
import app.dorrino.data.repository.TextFetch;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

public class TextViewModel extends ViewModel implements ViewMarker {

    private TextFetch contentRepository;
    private LiveData<Envelope<AppStrings>> contentSource;
    /**
     * Pooled text fields; which ones receive a value, and which string each holds, depends
     * entirely on the key, and fields that a key does not touch stay null.
     */
    public final MutableLiveData<String> logInTitle = new MutableLiveData<>();
    public final MutableLiveData<String> logInSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> logInHint = new MutableLiveData<>();
    public final MutableLiveData<String> registerTitle = new MutableLiveData<>();
    public final MutableLiveData<String> logInButton = new MutableLiveData<>();
    public final MutableLiveData<String> permissionTitle = new MutableLiveData<>();
    public final MutableLiveData<String> permissionText = new MutableLiveData<>();
    public final MutableLiveData<String> permissionButton = new MutableLiveData<>();
    public final MutableLiveData<String> signInTitle = new MutableLiveData<>();
    public final MutableLiveData<String> signInSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> signInButton = new MutableLiveData<>();
    public final MutableLiveData<String> menuHome = new MutableLiveData<>();
    public final MutableLiveData<String> menuAllPlaces = new MutableLiveData<>();
    public final MutableLiveData<String> menuVisitedPlaces = new MutableLiveData<>();
    public final MutableLiveData<String> menuPrizes = new MutableLiveData<>();
    public final MutableLiveData<String> menuSettingsProfile = new MutableLiveData<>();
    public final MutableLiveData<String> menuAbout = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailName = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailAddress = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailPhone = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailWeb = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailEmail = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailHours = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailNote = new MutableLiveData<>();
    public final MutableLiveData<String> placesTitle = new MutableLiveData<>();
    public final MutableLiveData<String> placesSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> placesHint = new MutableLiveData<>();
    public final MutableLiveData<String> placesButton = new MutableLiveData<>();
    public final MutableLiveData<String> placesFilter = new MutableLiveData<>();
    public final MutableLiveData<String> placesSort = new MutableLiveData<>();
    public final MutableLiveData<String> filterPlaces = new MutableLiveData<>();
    public final MutableLiveData<String> placesEmpty = new MutableLiveData<>();
    public final MutableLiveData<String> aboutTitle = new MutableLiveData<>();
    public final MutableLiveData<String> aboutSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> aboutBody = new MutableLiveData<>();
    public final MutableLiveData<String> aboutContact = new MutableLiveData<>();
    public final MutableLiveData<String> aboutTerms = new MutableLiveData<>();
    public final MutableLiveData<String> competitionTitle = new MutableLiveData<>();
    public final MutableLiveData<String> competitionSubtitle = new MutableLiveData<>();
    public final MutableLiveData<String> competitionBody = new MutableLiveData<>();
    public final MutableLiveData<String> competitionButton = new MutableLiveData<>();
    public final MutableLiveData<String> placeDetailExtra = new MutableLiveData<>();
    public final MutableLiveData<String> competitionRules = new MutableLiveData<>();
    public final MutableLiveData<String> competitionPrize = new MutableLiveData<>();
    public final MutableLiveData<String> competitionDeadline = new MutableLiveData<>();
    /**
     * Carries the whole AppStrings on each successful response regardless of key, including keys
     * that match no case.
     */
    public final MutableLiveData<SingleEvent<AppStrings>> texts = new MutableLiveData<>();
    /**
     * Selects the switch case; it must not be null, because switching on a null String throws
     * NullPointerException.
     */
    private String key;


    public TextViewModel(String key) {
        this.key = key;
        // Loading begins in the constructor, so the fields can receive values at any time after
        // creation.
        loadTexts();
    }

    private void loadTexts() {

        // A new TextFetch is made on each call, but the contentSource check lets only the first
        // call subscribe.
        contentRepository = new TextFetch();

        if (contentSource != null) {
            return;
        }

        contentSource = contentRepository.asLiveData();

        contentSource.observeForever((response) -> {

            // Responses with a message or null data change no field and emit no texts event.
            if (response != null && response.getMessage() ==null) {
                // Data

                if (response != null && response.getData() != null){

                    // setValue is used throughout because LiveData delivers observer callbacks on
                    // the main thread; a key that matches no case skips every field and only the
                    // texts event is emitted.
                    switch (key) {

                        case "logIn": {

                            // The login screen puts its four button labels into the logIn fields:
                            // email sign-in as title, Facebook as subtitle, register as hint and
                            // skip as button.
                            LoginScreenStrings strings = response.getData().login;
                            this.logInTitle.setValue(strings.signInEmailButton);
                            this.logInSubtitle.setValue(strings.signInFacebookButton);
                            this.logInHint.setValue(strings.registerButton);
                            this.logInButton.setValue(strings.skip);

                            break;
                        }

                        case "register": {

                            // Registration uses permissionTitle for its title and the signIn
                            // fields for the upper-cased field labels, with registerTitle holding
                            // the footer; toUpperCase uses the device default locale.
                            RegisterStrings strings = response.getData().signUp;
                            this.permissionTitle.setValue(strings.title);
                            this.logInSubtitle.setValue(strings.signInFacebookButton);
                            this.signInTitle.setValue(strings.fieldEmail.toUpperCase());
                            this.signInSubtitle.setValue(strings.fieldPassword.toUpperCase());
                            this.signInButton.setValue(strings.fieldName.toUpperCase());
                            this.logInHint.setValue(strings.registerButton);
                            this.registerTitle.setValue(strings.footer);

                            break;
                        }

                        case "signIn": {

                            // Sign-in reuses the same title and upper-cased field slots as
                            // register, with the sign-in button in logInTitle and the new-account
                            // link in logInHint.
                            LoginStrings strings = response.getData().signIn;
                            this.permissionTitle.setValue(strings.title);
                            this.logInSubtitle.setValue(strings.signInFacebookButton);
                            this.signInTitle.setValue(strings.fieldEmail.toUpperCase());
                            this.signInSubtitle.setValue(strings.fieldPassword.toUpperCase());
                            this.logInTitle.setValue(strings.signInButton);
                            this.logInHint.setValue(strings.registerNewAccount);

                            break;
                        }

                        case "permissions_notification": {

                            // Both permission keys fill the same three fields, from the
                            // notifications or the location subsection respectively.
                            PermissionStrings strings = response.getData().permissions;
                            this.permissionTitle.setValue(strings.notifications.title);
                            this.permissionText.setValue(strings.notifications.description);
                            this.permissionButton.setValue(strings.notifications.buttonText);

                            break;
                        }

                        case "permissions_location": {

                            PermissionStrings strings = response.getData().permissions;
                            this.permissionTitle.setValue(strings.location.title);
                            this.permissionText.setValue(strings.location.description);
                            this.permissionButton.setValue(strings.location.buttonText);

                            break;
                        }

                        case "menu": {

                            // Menu labels map one to one onto the menu fields.
                            MenuStrings strings = response.getData().menu;
                            this.menuHome.setValue(strings.home);
                            this.menuAllPlaces.setValue(strings.allPlaces);
                            this.menuVisitedPlaces.setValue(strings.visitedPlaces);
                            this.menuPrizes.setValue(strings.prizes);
                            this.menuSettingsProfile.setValue(strings.settingsProfile);
                            this.menuAbout.setValue(strings.about);

                            break;
                        }

                        case "place-detail": {

                            // Place detail labels go into the placeDetail fields by position, not
                            // by meaning: quickStats into placeDetailName, beenHere into
                            // placeDetailAddress, and so on down to moreRatings in
                            // placeDetailExtra.
                            OpenPlaceStrings strings = response.getData().openPlace;
                            this.placeDetailName.setValue(strings.quickStats);
                            this.placeDetailAddress.setValue(strings.beenHere);
                            this.placeDetailPhone.setValue(strings.overview);
                            this.placeDetailWeb.setValue(strings.reviews);
                            this.placeDetailEmail.setValue(strings.readMore);
                            this.placeDetailHours.setValue(strings.reviewsFound);
                            this.placeDetailNote.setValue(strings.howWasYourTrip);
                            this.placeDetailExtra.setValue(strings.moreRatings);
                            break;
                        }

                        case "places": {

                            // Places strings spread over the places fields and borrowed ones: the
                            // filter title goes to permissionTitle, the rating label to
                            // placeDetailWeb and the empty-list text to competitionButton.
                            PlacesStrings strings = response.getData().places;

                            this.placesHint.setValue(strings.search);
                            this.placesSubtitle.setValue(strings.searchButton);
                            this.placesTitle.setValue(strings.clearButton);
                            this.placesButton.setValue(strings.filter.buttonText);
                            this.permissionTitle.setValue(strings.filter.title);
                            this.placeDetailWeb.setValue(strings.filter.rating);
                            this.placesFilter.setValue(strings.filter.distance);
                            this.placesSort.setValue(strings.filter.applyButton);
                            this.filterPlaces.setValue(strings.filter.tags);
                            this.placesEmpty.setValue(strings.results);
                            this.competitionButton.setValue(strings.listEmpty);

                            break;
                        }

                        case "about": {

                            // About strings reuse the permission, placeDetailName, about and
                            // competition fields; steps one and two land in aboutContact and
                            // aboutTerms, and the footer in competitionSubtitle and
                            // competitionBody.
                            AboutStrings strings = response.getData().about;
                            this.permissionTitle.setValue(strings.title);
                            this.permissionText.setValue(strings.text);
                            this.placeDetailName.setValue(strings.quickStats);
                            this.aboutTitle.setValue(strings.touristPlaces);
                            this.aboutSubtitle.setValue(strings.participants);
                            this.permissionText.setValue(strings.text);
                            this.aboutBody.setValue(strings.howToCollect);
                            this.aboutContact.setValue(strings.step1);
                            this.aboutTerms.setValue(strings.step2);
                            this.competitionTitle.setValue(strings.points);
                            this.competitionSubtitle.setValue(strings.footerTitle);
                            this.competitionBody.setValue(strings.footerText);
                            break;
                        }

                        case "competition": {

                            // Competition shares the title, quick stats, tourist places,
                            // participants and points fields with about, and also writes
                            // menuPrizes, which the menu key uses for its prizes entry.
                            CompetitionStrings strings = response.getData().competition;
                            this.permissionTitle.setValue(strings.title);
                            this.placeDetailName.setValue(strings.quickStats);
                            this.aboutTitle.setValue(strings.touristPlaces);
                            this.aboutSubtitle.setValue(strings.participants);
                            this.competitionTitle.setValue(strings.points);
                            this.competitionRules.setValue(strings.place);
                            this.menuPrizes.setValue(strings.prizes);

                            this.competitionPrize.setValue(strings.collectButtonText);
                            this.competitionDeadline.setValue(strings.collectMessage);

                            this.competitionButton.setValue(strings.listEmpty);

                            break;
                        }



                    }

                    // Emitted after the fields are set, so a view reacting to this event already
                    // sees that key's field values.
                    texts.setValue(new SingleEvent<>(response.getData()));
                }

            }

        });
    }

    public MutableLiveData<SingleEvent<AppStrings>> getTexts() {
        return texts;
    }


}
