/*
 * Holds the access token that Gson reads from the access_token JSON field.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName("access_token")
    @Expose
    public String accessToken;

}
