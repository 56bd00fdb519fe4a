/*
 * Empty interface with no members; SignInActivity implements it.
 */
package app.dorrino.view.signin;

public interface SignInView {
}
