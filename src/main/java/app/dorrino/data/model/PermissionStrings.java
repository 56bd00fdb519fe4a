/*
 * Groups the two permission prompt texts, location and notifications, under the permissions key of
 * AppStrings.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionStrings {

    @SerializedName("location")
    @Expose
    public LocationPermission location;
    @SerializedName("notifications")
    @Expose
    public NotificationPermission notifications;
}
