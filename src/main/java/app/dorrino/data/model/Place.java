/*
 * Gson model for a place, with accessors that turn raw fields into display text. Distance, phone
 * and rating get fallbacks so that views show something when a value is missing.
 */
package app.dorrino.data.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place {

    @SerializedName("website")
    @Expose
    public String website;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("coordinates")
    @Expose
    public Coordinate coordinate;
    @SerializedName("distance")
    @Expose
    public Double distance;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("type_translation")
    @Expose
    public String type;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("visitors")
    @Expose
    public Integer visitors;
    @SerializedName("user_photos")
    @Expose
    public List<String> userPhotos = null;
    @SerializedName("can_rate")
    @Expose
    public boolean canRate;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("ratings")
    @Expose
    public List<Rating> ratings = null;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    /**
     * Formats the distance to two decimals in the default locale, so 3.14159 becomes 3.14km, and a
     * null distance gives N/A. The lint check on the default locale is suppressed, so the decimal
     * separator follows the device setting.
     */
    @SuppressLint("DefaultLocale")
    public String getDistance() {
        return distance != null ? String.format("%.2f", distance) + "km" : "N/A";
    }

    public String getPhone() {
        return !TextUtils.isEmpty(phone) ? phone : "";
    }

    /**
     * True when a rating string is present and not empty. The value itself is not parsed here.
     */
    public Boolean getRatingAsBoolean() {
        return !TextUtils.isEmpty(rating);
    }

    /**
     * A null or empty rating yields 0.0. Otherwise parseDouble is used, so "4.5" gives 4.5 and a
     * non-numeric string throws NumberFormatException.
     */
    public Double getRatingAsDouble() {
        return TextUtils.isEmpty(rating) ? 0 : Double.parseDouble(rating);
    }

}
