/*
 * Turns the exception from a failed call into a Message for the envelope.
 */
package app.dorrino.data.repository.network;

import android.content.Context;

import app.dorrino.App;
import app.dorrino.data.model.Message;

import java.io.IOException;

public class ExceptionMapper {
    private Exception exception;
    private Context context = App.getInstance().getContext();

    public ExceptionMapper(Exception e) {
        this.exception = e;
    }

    public Message toErrorModel() {
        Message model = new Message();
        // Only an IOException with a non-null message fills in the text. Any other exception
        // yields a Message with its default fields.
        if (exception instanceof IOException) {
            if (exception.getMessage() != null) {
                model.message = exception.getMessage();
            }
        }
        return model;
    }
}
