/*
 * Gson model for a point whose latitude and longitude arrive as JSON strings. The getters parse
 * them to Double and return null when a string is absent.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coordinate {

    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;

    public Double getLatitude() {
        return latitude != null ? Double.parseDouble(latitude) : null;
    }

    public Double getLongitude() {
        return longitude != null ? Double.parseDouble(longitude) : null;
    }

}
