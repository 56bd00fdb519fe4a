/*
 * Supplies the pages of the place detail pager: position 0 is the overview, position 1 is the
 * ratings, and any other position also gives the overview. The page count and the titles both come
 * from the titles list, so the list length decides how many pages exist. Each page is created
 * fresh through newInstance with the same place.
 */
package app.dorrino.view.place;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.dorrino.data.model.Place;

import java.util.ArrayList;

public class PlacePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private Place place;

    public PlacePagerAdapter(final FragmentManager fm, final ArrayList<String> titles, final Place place) {
        super(fm);

        this.titles = titles;
        this.place = place;
    }

    @Override
    public Fragment getItem(final int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the fragment manager.
        switch (position) {
            case 0:
                return PlaceDetailOverviewFragment.newInstance(place);
            case 1:
                return PlaceRatingFragment.newInstance(place);
            default:
                return PlaceDetailOverviewFragment.newInstance(place);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Throws IndexOutOfBoundsException for a position beyond the titles list.
        return titles.get(position);
    }
}
