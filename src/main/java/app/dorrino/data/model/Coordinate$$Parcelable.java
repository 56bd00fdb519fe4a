/*
 * Writes a Coordinate into an Android Parcel and reads it back, using Parceler's
 * IdentityCollection so that an instance seen before is sent as its key alone. write stores the
 * key, then latitude and longitude as strings, and read must consume them in that same order.
 * Place$$Parcelable calls both static methods with its own shared collection when a Place holds a
 * Coordinate.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Coordinate$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Coordinate> {
    private Coordinate coordinate;

    public Coordinate$$Parcelable(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(coordinate, parcel, flags, new IdentityCollection());
    }

    public static void write(Coordinate coordinate, Parcel parcel, int flags, IdentityCollection _identity) {
        int identity = _identity.getKey(coordinate);
        // An instance written before is stored only as its key
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key. Read later stores the rebuilt
            // object under this key, and the two strings follow it in the stream.
            parcel.writeInt(_identity.put(coordinate));
            parcel.writeString(coordinate.latitude);
            parcel.writeString(coordinate.longitude);
        }
    }

    public static Coordinate read(Parcel parcel, IdentityCollection _identity) {
        Coordinate coordinate;
        int identity = parcel.readInt();
        // A known key means this coordinate was already rebuilt earlier in the parcel, so the same
        // instance is returned. A key that is only reserved means the object is still being built,
        // and the read stops with an exception.
        if (_identity.containsKey(identity)) {
            if (_identity.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Coordinate) _identity.get(identity);
            }
        } else {
            // The new object is registered under a reserved id before its fields are read, and
            // again under the stream key once it is complete.
            int _id = _identity.reserve();
            coordinate = new Coordinate();
            _identity.put(_id, coordinate);
            coordinate.latitude = parcel.readString();
            coordinate.longitude = parcel.readString();
            _identity.put(identity, coordinate);
        }
        return coordinate;
    }

    @Override
    public Coordinate getParcel() {
        return coordinate;
    }

    public static final Creator<Coordinate$$Parcelable> CREATOR = new CoordinateParcelCreator();
}
