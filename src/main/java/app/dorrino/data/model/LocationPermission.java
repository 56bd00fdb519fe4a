/*
 * Title, description and button text for the location permission prompt, nested under
 * permissions.location in AppStrings.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationPermission {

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
