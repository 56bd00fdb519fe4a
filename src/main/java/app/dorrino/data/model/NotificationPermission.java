/*
 * Title, description and button text for the notification permission prompt, read from
 * permissions.notifications; same shape as LocationPermission but a separate type.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPermission {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("button_text")
    @Expose
    public String buttonText;
}
