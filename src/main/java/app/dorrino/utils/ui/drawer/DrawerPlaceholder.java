/*
 * Package-private class with no members or behaviour.
 */
package app.dorrino.utils.ui.drawer;

class DrawerPlaceholder
{

}
