/*
 * Holds the ranking screen labels read by Gson from JSON: title, users heading, share text and
 * button, empty-list text, top three heading, own points label and place label.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankingStrings {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("users")
    @Expose
    public String users;
    @SerializedName("share_text")
    @Expose
    public String shareText;
    @SerializedName("list_empty")
    @Expose
    public String listEmpty;
    @SerializedName("top_3")
    @Expose
    public String top3;
    @SerializedName("my_points")
    @Expose
    public String myPoints;
    @SerializedName("share_button")
    @Expose
    public String shareButton;
    @SerializedName("place")
    @Expose
    public String place;

}
