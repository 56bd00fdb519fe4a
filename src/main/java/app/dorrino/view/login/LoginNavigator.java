/*
 * Declares no methods; LoginActivity implements it only as a type.
 */
package app.dorrino.view.login;

public interface LoginNavigator {

}
