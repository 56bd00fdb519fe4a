/*
 * Lets Android rebuild a User$$Parcelable. Each parcel is read with a fresh IdentityCollection,
 * and newArray creates a wrapper array of the size the platform asks for.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserParcelableCreator implements Parcelable.Creator<User$$Parcelable> {
    @Override
    public User$$Parcelable createFromParcel(Parcel source) {
        return new User$$Parcelable(User$$Parcelable.read(source, new org.parceler.IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
        return new User$$Parcelable[size];
    }
}
