package app.dorrino.view.topplayers;

import android.support.v7.widget.GridLayoutManager;

/**
 * SpanSizeLookup that lets the grid item at position 2 span both columns.
 */
class TopPlayersSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final TopPlayersFragment fragment;

    TopPlayersSpanSizeLookup(TopPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        switch (position) {
            case 2:
                return 2;
            default:
                return 1;
        }
    }

}
