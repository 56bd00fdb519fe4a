/*
 * Gson model for one rating: a score, the rated object's id, the rating's own id, the user id with
 * the embedded user, and creation and update time strings.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

    @SerializedName("score")
    @Expose
    public Integer score;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("tour_object_id")
    @Expose
    public Integer tourObjectId;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("user")
    @Expose
    public User user;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

}
