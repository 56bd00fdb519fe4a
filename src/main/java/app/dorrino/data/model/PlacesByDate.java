/*
 * Gson model grouping a list of places under a date string. The list stays null when the JSON has
 * no places field.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesByDate {

    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("places")
    @Expose
    public List<Place> places = null;

}
