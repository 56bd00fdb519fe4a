/*
 * Text for a single opened place, read by Gson from the open_place key of AppStrings. Each field
 * takes the JSON key in its @SerializedName and stays null if that key is missing.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenPlaceStrings {

    @SerializedName("quick_stats")
    @Expose
    public String quickStats;
    @SerializedName("been_here")
    @Expose
    public String beenHere;
    @SerializedName("overview")
    @Expose
    public String overview;
    @SerializedName("reviews")
    @Expose
    public String reviews;
    @SerializedName("read_more")
    @Expose
    public String readMore;
    @SerializedName("reviews_found")
    @Expose
    public String reviewsFound;
    @SerializedName("how_was_your_trip")
    @Expose
    public String howWasYourTrip;
    @SerializedName("more_ratings")
    @Expose
    public String moreRatings;

}
