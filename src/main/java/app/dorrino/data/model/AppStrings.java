/*
 * Root of the localized text tree. Gson maps each top-level JSON key to a nested strings object,
 * so one parse fills every section at once. A section absent from the JSON stays null, so callers
 * reaching into it, as in about.title, must allow for that.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppStrings {

    @SerializedName("permissions")
    @Expose
    public PermissionStrings permissions;
    @SerializedName("menu")
    @Expose
    public MenuStrings menu;
    @SerializedName("places")
    @Expose
    public PlacesStrings places;
    @SerializedName("open_place")
    @Expose
    public OpenPlaceStrings openPlace;
    @SerializedName("competition")
    @Expose
    public CompetitionStrings competition;
    @SerializedName("login")
    @Expose
    public LoginScreenStrings login;
    /**
     * JSON and Java names differ here: sign_up maps to RegisterStrings, sign_in maps to
     * LoginStrings, and login maps to LoginScreenStrings.
     */
    @SerializedName("sign_up")
    @Expose
    public RegisterStrings signUp;
    @SerializedName("sign_in")
    @Expose
    public LoginStrings signIn;
    @SerializedName("about")
    @Expose
    public AboutStrings about;
    @SerializedName("notifications")
    @Expose
    public NotificationStrings notifications;
    @SerializedName("profile")
    @Expose
    public ProfileStrings profile;
    @SerializedName("top_users")
    @Expose
    public RankingStrings topUsers;

}
