package app.dorrino.viewmodel.text;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.r;

import app.dorrino.data.model.AboutStrings;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.CompetitionStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.LoginStrings;
import app.dorrino.data.model.LoginStrings2;
import app.dorrino.data.model.MenuStrings;
import app.dorrino.data.model.OpenPlaceStrings;
import app.dorrino.data.model.PermissionStrings;
import app.dorrino.data.model.PlacesStrings;
import app.dorrino.data.model.RegisterStrings;
import app.dorrino.data.repository.TextFetch;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

/**
 * Fills the labels of one screen, chosen by key, from the fetched app strings, then sends the
 * whole string set as an event.
 */
public class TextViewModel extends ViewModel implements ViewMarker {

    private TextFetch contentRepository;
    private LiveData<Envelope<AppStrings>> contentSource;
    public final r<String> logInTitle = new r<>();
    public final r<String> logInSubtitle = new r<>();
    public final r<String> logInHint = new r<>();
    public final r<String> registerTitle = new r<>();
    public final r<String> logInButton = new r<>();
    public final r<String> permissionTitle = new r<>();
    public final r<String> permissionText = new r<>();
    public final r<String> permissionButton = new r<>();
    public final r<String> signInTitle = new r<>();
    public final r<String> signInSubtitle = new r<>();
    public final r<String> signInButton = new r<>();
    public final r<String> menuHome = new r<>();
    public final r<String> menuPlaces = new r<>();
    public final r<String> menuAbout = new r<>();
    public final r<String> menuSettings = new r<>();
    public final r<String> menuCompetition = new r<>();
    public final r<String> menuLogOut = new r<>();
    public final r<String> placeDetailName = new r<>();
    public final r<String> placeDetailAddress = new r<>();
    public final r<String> placeDetailPhone = new r<>();
    public final r<String> placeDetailWeb = new r<>();
    public final r<String> placeDetailEmail = new r<>();
    public final r<String> placeDetailHours = new r<>();
    public final r<String> placeDetailNote = new r<>();
    public final r<String> placesTitle = new r<>();
    public final r<String> placesSubtitle = new r<>();
    public final r<String> placesHint = new r<>();
    public final r<String> placesButton = new r<>();
    public final r<String> placesFilter = new r<>();
    public final r<String> placesSort = new r<>();
    public final r<String> placesEmpty = new r<>();
    public final r<String> aboutTitle = new r<>();
    public final r<String> aboutSubtitle = new r<>();
    public final r<String> aboutBody = new r<>();
    public final r<String> aboutContact = new r<>();
    public final r<String> aboutTerms = new r<>();
    public final r<String> competitionTitle = new r<>();
    public final r<String> competitionSubtitle = new r<>();
    public final r<String> competitionBody = new r<>();
    public final r<String> competitionButton = new r<>();
    public final r<String> placeDetailExtra = new r<>();
    public final r<String> competitionRules = new r<>();
    public final r<String> competitionPrize = new r<>();
    public final r<String> competitionDeadline = new r<>();
    public final r<SingleEvent<AppStrings>> texts = new r<>();
    private String key;


    /**
     * key must not be null, because switching on a null String throws NullPointerException once
     * strings arrive.
     */
    public TextViewModel(String key) {
        this.key = key;
        loadTexts();
    }

    /**
     * The guard below only skips subscribing again; a new TextFetch is still built on every call.
     */
    private void loadTexts() {

        contentRepository = new TextFetch();

        if (contentSource != null) {
            return;
        }

        contentSource = contentRepository.asLiveData();

        contentSource.a((response) -> {

            // Responses with a message or without data change no label and send no texts event.
            if (response != null && response.getMessage() ==null) {
                // Data

                if (response != null && response.getData() != null){

                    // Keys match exactly and are case-sensitive. An unknown key sets no label but
                    // still lets the texts event below be sent.
                    switch (key) {

                        case "logIn": {

                            LoginStrings2 strings = response.getData().login;
                            this.logInTitle.b(strings.signInEmailButton);
                            this.logInSubtitle.b(strings.signInFacebookButton);
                            this.logInHint.b(strings.registerButton);
                            this.logInButton.b(strings.skip);

                            break;
                        }

                        // Several screens write into the same fields, such as permissionTitle and
                        // logInSubtitle, so each view model fills only the fields of the screen
                        // its key names.
                        case "register": {

                            RegisterStrings strings = response.getData().signUp;
                            this.permissionTitle.b(strings.title);
                            this.logInSubtitle.b(strings.signInFacebookButton);
                            // Field captions are upper-cased with the device's default locale.
                            this.signInTitle.b(strings.fieldEmail.toUpperCase());
                            this.signInSubtitle.b(strings.fieldPassword.toUpperCase());
                            this.signInButton.b(strings.fieldName.toUpperCase());
                            this.logInHint.b(strings.registerButton);
                            this.registerTitle.b(strings.footer);

                            break;
                        }

                        case "signIn": {

                            LoginStrings strings = response.getData().signIn;
                            this.permissionTitle.b(strings.title);
                            this.logInSubtitle.b(strings.signInFacebookButton);
                            this.signInTitle.b(strings.fieldEmail.toUpperCase());
                            this.signInSubtitle.b(strings.fieldPassword.toUpperCase());
                            this.logInTitle.b(strings.signInButton);
                            this.logInHint.b(strings.registerNewAccount);

                            break;
                        }

                        case "permissions_notification": {

                            PermissionStrings strings = response.getData().permissions;
                            this.permissionTitle.b(strings.notifications.title);
                            this.permissionText.b(strings.notifications.text);
                            this.permissionButton.b(strings.notifications.button);

                            break;
                        }

                        case "permissions_location": {

                            PermissionStrings strings = response.getData().permissions;
                            this.permissionTitle.b(strings.location.title);
                            this.permissionText.b(strings.location.text);
                            this.permissionButton.b(strings.location.button);

                            break;
                        }

                        case "menu": {

                            MenuStrings strings = response.getData().menu;
                            this.menuHome.b(strings.home);
                            this.menuPlaces.b(strings.allPlaces);
                            this.menuAbout.b(strings.visitedPlaces);
                            this.menuSettings.b(strings.prizes);
                            this.menuCompetition.b(strings.settingsProfile);
                            this.menuLogOut.b(strings.about);

                            break;
                        }

                        case "place-detail": {

                            OpenPlaceStrings strings = response.getData().openPlace;
                            this.placeDetailName.b(strings.quickStats);
                            this.placeDetailAddress.b(strings.beenHere);
                            this.placeDetailPhone.b(strings.overview);
                            this.placeDetailWeb.b(strings.reviews);
                            this.placeDetailEmail.b(strings.readMore);
                            this.placeDetailHours.b(strings.reviewsFound);
                            this.placeDetailNote.b(strings.howWasYourTrip);
                            this.placeDetailExtra.b(strings.moreRatings);
                            break;
                        }

                        case "places": {

                            PlacesStrings strings = response.getData().places;

                            this.placesHint.b(strings.search);
                            this.placesSubtitle.b(strings.searchButton);
                            this.placesTitle.b(strings.clearButton);
                            this.placesButton.b(strings.filter.openButton);
                            this.permissionTitle.b(strings.filter.title);
                            this.placeDetailWeb.b(strings.filter.rating);
                            this.placesFilter.b(strings.filter.distance);
                            this.placesSort.b(strings.filter.applyButton);
                            this.placesEmpty.b(strings.results);
                            this.competitionButton.b(strings.listEmpty);

                            break;
                        }

                        case "about": {

                            AboutStrings strings = response.getData().about;
                            this.permissionTitle.b(strings.title);
                            this.permissionText.b(strings.text);
                            this.placeDetailName.b(strings.quickStats);
                            this.aboutTitle.b(strings.touristPlaces);
                            this.aboutSubtitle.b(strings.participants);
                            this.permissionText.b(strings.text);
                            this.aboutBody.b(strings.howToCollect);
                            this.aboutContact.b(strings.step1);
                            this.aboutTerms.b(strings.step2);
                            this.competitionTitle.b(strings.points);
                            this.competitionSubtitle.b(strings.footerTitle);
                            this.competitionBody.b(strings.footerText);
                            break;
                        }

                        case "competition": {

                            CompetitionStrings strings = response.getData().competition;
                            this.permissionTitle.b(strings.title);
                            this.placeDetailName.b(strings.quickStats);
                            this.aboutTitle.b(strings.touristPlaces);
                            this.aboutSubtitle.b(strings.participants);
                            this.competitionTitle.b(strings.points);
                            this.competitionRules.b(strings.place);
                            this.menuSettings.b(strings.prizes);

                            this.competitionPrize.b(strings.collectButtonText);
                            this.competitionDeadline.b(strings.collectMessage);

                            this.competitionButton.b(strings.listEmpty);

                            break;
                        }



                    }

                    // Sent after the switch for every key, carrying the full AppStrings rather
                    // than just this screen's section.
                    texts.b(new SingleEvent<>(response.getData()));
                }

            }

        });
    }

    public r<SingleEvent<AppStrings>> getTexts() {
        return texts;
    }


}
