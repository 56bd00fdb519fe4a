/*
 * Rebuilds a Coordinate$$Parcelable from a Parcel by calling its static read with a fresh Parceler
 * IdentityCollection, and allocates arrays of the size Android requests.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CoordinateParcelCreator implements Parcelable.Creator<Coordinate$$Parcelable> {
    @Override
    public Coordinate$$Parcelable createFromParcel(Parcel parcel) {
        return new Coordinate$$Parcelable(Coordinate$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public Coordinate$$Parcelable[] newArray(int size) {
        return new Coordinate$$Parcelable[size];
    }
}
