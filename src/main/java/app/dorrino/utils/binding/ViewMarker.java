/*
 * Empty marker interface: it declares no members and adds no behaviour.
 */
package app.dorrino.utils.binding;

@SuppressWarnings("unused")
public interface ViewMarker {
}
