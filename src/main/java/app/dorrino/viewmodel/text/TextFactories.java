/*
 * Static helper wrapping a text key in a TextViewModelFactory.
 */
package app.dorrino.viewmodel.text;

public class TextFactories {

    public static TextViewModelFactory create(String type) {
        return new TextViewModelFactory(type);
    }

}
