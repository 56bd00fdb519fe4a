/*
 * Holds the text of the about screen as read from JSON by Gson. Each field is filled from the key
 * named in its @SerializedName, and a key missing from the JSON leaves its field null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutStrings {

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
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("how_to_collect")
    @Expose
    public String howToCollect;
    /**
     * The collecting steps are two fixed keys, step_1 and step_2, not a list, so adding a third
     * step means adding a new field.
     */
    @SerializedName("step_1")
    @Expose
    public String step1;
    @SerializedName("step_2")
    @Expose
    public String step2;
    @SerializedName("points")
    @Expose
    public String points;
    @SerializedName("footer_title")
    @Expose
    public String footerTitle;
    @SerializedName("footer_text")
    @Expose
    public String footerText;

}
