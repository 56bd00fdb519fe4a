/*
 * Generic holder pairing a Message with a payload of type T. Both fields start null until their
 * setters are called.
 */
package app.dorrino.data.model;

public class Envelope<T> {

    private Message message;

    private T data;

    public Message getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }
}
