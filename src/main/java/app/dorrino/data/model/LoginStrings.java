/*
 * Holds the sign-in screen text as Gson reads it from JSON, one string per label: the title, the
 * Facebook and email sign-in buttons, the email and password field labels, and the register link.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginStrings {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("sign_in_facebook_button")
    @Expose
    public String signInFacebookButton;
    @SerializedName("field_email")
    @Expose
    public String fieldEmail;
    @SerializedName("field_password")
    @Expose
    public String fieldPassword;
    @SerializedName("sign_in_button")
    @Expose
    public String signInButton;
    @SerializedName("register_new_account")
    @Expose
    public String registerNewAccount;

}
