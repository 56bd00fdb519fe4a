/*
 * Rebuilds a Rating$$Parcelable from a Parcel by calling its static read with a fresh Parceler
 * IdentityCollection, and allocates arrays of the requested size.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RatingParcelCreator implements Parcelable.Creator<Rating$$Parcelable> {
    @Override
    public Rating$$Parcelable createFromParcel(Parcel parcel) {
        return new Rating$$Parcelable(Rating$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public Rating$$Parcelable[] newArray(int size) {
        return new Rating$$Parcelable[size];
    }
}
