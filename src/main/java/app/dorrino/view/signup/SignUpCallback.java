/*
 * Declares an empty callback interface that SignUpActivity implements.
 */
package app.dorrino.view.signup;

public interface SignUpCallback {
}
