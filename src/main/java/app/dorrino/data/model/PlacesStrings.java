/*
 * Places screen text read by Gson from the places key of AppStrings. filter is a nested
 * FilterStrings object, and any missing key leaves its field null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlacesStrings {

    @SerializedName("search")
    @Expose
    public String search;
    @SerializedName("results")
    @Expose
    public String results;
    @SerializedName("filter")
    @Expose
    public FilterStrings filter;
    @SerializedName("search_button")
    @Expose
    public String searchButton;
    @SerializedName("clear_button")
    @Expose
    public String clearButton;
    @SerializedName("list_empty")
    @Expose
    public String listEmpty;

}
