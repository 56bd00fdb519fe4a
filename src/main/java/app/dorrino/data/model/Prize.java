/*
 * One prize with its points, photo and title. points is an Integer, so an absent JSON value leaves
 * it null rather than zero.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prize {

    @SerializedName("points")
    @Expose
    public Integer points;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("title")
    @Expose
    public String title;

}
