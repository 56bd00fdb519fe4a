/*
 * Notification texts under the notifications key of AppStrings. Gson fills each one from its key,
 * and absent keys stay null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationStrings {

    @SerializedName("take_a_picture")
    @Expose
    public String takeAPicture;
    @SerializedName("geofence_message")
    @Expose
    public String geofenceMessage;

}
