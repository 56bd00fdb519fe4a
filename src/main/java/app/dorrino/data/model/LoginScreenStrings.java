/*
 * Button labels for the login screen, reached through the login key of AppStrings. Gson maps each
 * field from its @SerializedName key and leaves absent keys null.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginScreenStrings {

    @SerializedName("sign_in_email_button")
    @Expose
    public String signInEmailButton;
    @SerializedName("sign_in_facebook_button")
    @Expose
    public String signInFacebookButton;
    @SerializedName("register_button")
    @Expose
    public String registerButton;
    @SerializedName("skip")
    @Expose
    public String skip;

}
