/*
 * Labels for the menu entries, read by Gson from the menu key of AppStrings, with missing keys
 * left null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuStrings {

    @SerializedName("home")
    @Expose
    public String home;
    @SerializedName("all_places")
    @Expose
    public String allPlaces;
    @SerializedName("visited_places")
    @Expose
    public String visitedPlaces;
    @SerializedName("prizes")
    @Expose
    public String prizes;
    /**
     * The JSON key here is top_players, while the AppStrings section for the ranking text is
     * top_users; these are distinct keys.
     */
    @SerializedName("top_players")
    @Expose
    public String topPlayers;
    @SerializedName("settings_profile")
    @Expose
    public String settingsProfile;
    @SerializedName("about")
    @Expose
    public String about;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("logout")
    @Expose
    public String logout;

}
