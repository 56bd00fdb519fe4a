/*
 * Text for the places filter, nested under the filter key of PlacesStrings. Gson fills each field
 * from its @SerializedName key and leaves missing ones null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterStrings {

    @SerializedName("button_text")
    @Expose
    public String buttonText;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("distance")
    @Expose
    public String distance;
    @SerializedName("tags")
    @Expose
    public String tags;
    @SerializedName("apply_button")
    @Expose
    public String applyButton;

}
