/*
 * Profile screen text read by Gson from the profile key of AppStrings. Each field takes its JSON
 * key from @SerializedName and stays null when that key is missing.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileStrings {

    @SerializedName("been_to")
    @Expose
    public String beenTo;
    @SerializedName("tourist_places")
    @Expose
    public String touristPlaces;
    @SerializedName("share_button")
    @Expose
    public String shareButton;
    /**
     * language and language_value come from separate keys and are filled independently, so either
     * one can be null alone.
     */
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("language_value")
    @Expose
    public String languageValue;
    @SerializedName("change_button")
    @Expose
    public String changeButton;
    @SerializedName("my_photos")
    @Expose
    public String myPhotos;
    @SerializedName("points")
    @Expose
    public String points;
    /**
     * The share button label and the shared text come from different keys, share_button and
     * share_text.
     */
    @SerializedName("share_text")
    @Expose
    public String shareText;
    @SerializedName("list_empty")
    @Expose
    public String listEmpty;
    @SerializedName("more_photos")
    @Expose
    public String morePhotos;

    public String localize(String name) {
        throw null;
    }
}
