/*
 * A single text field read by Gson from a JSON message key, also used as the message part of
 * Envelope.
 */
package app.dorrino.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("message")
    @Expose
    public String message;
}
