/*
 * Tells GridLayoutManager how many spans each position fills, based on the view type
 * VisitedPlacesAdapter reports for that position.
 */
package app.dorrino.view.visited;

import android.support.v7.widget.GridLayoutManager;

class VisitedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VisitedPlacesFragment fragment;
    final VisitedPlacesAdapter adapter;

    VisitedSpanSizeLookup(VisitedPlacesFragment fragment, VisitedPlacesAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    // header rows take the full width of the two-column grid
    @Override
    public int getSpanSize(int i) {
        int type = adapter.getItemViewType(i);
        // Example: a position whose PlaceResult has success true reports TYPE_HEADER and gets 2
        // spans; any other position gets 1.
        return type == VisitedPlacesAdapter.TYPE_HEADER ? 2 : 1;
    }
}
