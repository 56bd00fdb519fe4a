/*
 * Rebuilds a Place$$Parcelable from a Parcel through its static read with a new Parceler
 * IdentityCollection, and allocates arrays of the requested size.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaceParcelCreator implements Parcelable.Creator<Place$$Parcelable> {
    @Override
    public Place$$Parcelable createFromParcel(Parcel parcel) {
        return new Place$$Parcelable(Place$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public Place$$Parcelable[] newArray(int size) {
        return new Place$$Parcelable[size];
    }
}
