/*
 * Holds the registration screen labels read by Gson from JSON: title, the email, password and name
 * field labels, the register and Facebook sign-in buttons, and a footer text.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterStrings {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("field_email")
    @Expose
    public String fieldEmail;
    @SerializedName("field_password")
    @Expose
    public String fieldPassword;
    @SerializedName("field_name")
    @Expose
    public String fieldName;
    @SerializedName("register_button")
    @Expose
    public String registerButton;
    @SerializedName("footer")
    @Expose
    public String footer;
    @SerializedName("sign_in_facebook_button")
    @Expose
    public String signInFacebookButton;

}
