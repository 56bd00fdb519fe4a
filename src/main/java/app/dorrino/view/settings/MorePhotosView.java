/*
 * Empty interface with no members; MorePhotosActivity implements it.
 */
package app.dorrino.view.settings;

public interface MorePhotosView {
}
