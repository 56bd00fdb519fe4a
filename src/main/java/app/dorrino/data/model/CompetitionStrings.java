/*
 * Competition screen text, filled by Gson from the key in each @SerializedName, with missing keys
 * leaving fields null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompetitionStrings {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("quick_stats")
    @Expose
    public String quickStats;
    @SerializedName("tourist_places")
    @Expose
    public String touristPlaces;
    @SerializedName("participants")
    @Expose
    public String participants;
    @SerializedName("points")
    @Expose
    public String points;
    @SerializedName("place")
    @Expose
    public String place;
    @SerializedName("prizes")
    @Expose
    public String prizes;
    /**
     * The collect button text and the collect message come from two separate keys, so changing one
     * leaves the other as it is.
     */
    @SerializedName("collect_button_text")
    @Expose
    public String collectButtonText;
    @SerializedName("collect_message")
    @Expose
    public String collectMessage;
    @SerializedName("list_empty")
    @Expose
    public String listEmpty;

}
