/*
 * Gson model for a user profile. Its getters turn nullable numbers into display strings, using an
 * empty string when a value is missing.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("tourObjectVisits")
    @Expose
    public Integer tourObjectVisits;
    @SerializedName("pointsToNextRank")
    @Expose
    public Integer pointsToNextRank;
    @SerializedName("facebook_id")
    @Expose
    public String facebookId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("rank")
    @Expose
    public Integer rank;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("photos")
    @Expose
    public List<String> photos = null;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("points")
    @Expose
    public Integer points;

    /**
     * Returns the first character of name. A null name throws NullPointerException, and an empty
     * one throws StringIndexOutOfBoundsException.
     */
    public String getAbbreviation() {
        return name.substring(0, 1);
    }

    public String getPoints() {
        return points != null ? String.valueOf(points) : "";
    }

    public String getRank() {
        return rank != null ? String.valueOf(rank) : "";
    }

    /**
     * Prefixes the rank with a hash, so rank 3 gives #3. A null rank gives an empty string.
     */
    public String getRankOrdinal() {
        return rank != null ? "#" + String.valueOf(rank) : "";
    }

    /**
     * Shows the count of tour object visits as text, or an empty string when it is null.
     */
    public String getTours() {
        return tourObjectVisits != null ? String.valueOf(tourObjectVisits) : "";
    }

}
