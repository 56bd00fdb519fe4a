/*
 * Writes a Rating to an Android Parcel and reads it back in the same fixed field order, with an
 * IdentityCollection tracking instances so that a repeated object is stored as its key alone. Each
 * nullable Integer is preceded by a flag, -1 for null and 1 for present, and its value is written
 * only when present. The nested User goes through User$$Parcelable with the same collection, so
 * ratings that point to the same User instance share one User after reading.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Rating$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Rating> {
    private Rating rating;

    public Rating$$Parcelable(Rating rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(rating, parcel, flags, new IdentityCollection());
    }

    public static void write(Rating rating, Parcel parcel, int flags, IdentityCollection _identity) {
        int identity = _identity.getKey(rating);
        // An instance written before is stored only as its key
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(_identity.put(rating));
            // -1 marks a null value
            if (rating.score == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // For a score of 4 the stream holds 1 and then 4. For null it holds only -1, and
                // read then skips the value.
                parcel.writeInt(rating.score);
            }
            parcel.writeString(rating.createdAt);
            if (rating.tourObjectId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(rating.tourObjectId);
            }
            if (rating.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(rating.id);
            }
            if (rating.userId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(rating.userId);
            }
            // Passing the shared collection lets a User already written in this parcel be stored
            // as its key only.
            User$$Parcelable.write(rating.user, parcel, flags, _identity);
            parcel.writeString(rating.updatedAt);
        }
    }

    public static Rating read(Parcel parcel, IdentityCollection _identity) {
        Rating rating;
        int identity = parcel.readInt();
        if (_identity.containsKey(identity)) {
            if (_identity.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Rating) _identity.get(identity);
            }
        } else {
            // The new Rating is registered before its nested User is read, then stored under the
            // stream key once all its fields are in.
            int _id = _identity.reserve();
            rating = new Rating();
            _identity.put(_id, rating);
            // The first readInt is the flag. The value is read only when that flag is not
            // negative.
            rating.score = parcel.readInt() < 0 ? null : parcel.readInt();
            rating.createdAt = parcel.readString();
            rating.tourObjectId = parcel.readInt() < 0 ? null : parcel.readInt();
            rating.id = parcel.readInt() < 0 ? null : parcel.readInt();
            rating.userId = parcel.readInt() < 0 ? null : parcel.readInt();
            rating.user = User$$Parcelable.read(parcel, _identity);
            rating.updatedAt = parcel.readString();
            _identity.put(identity, rating);
        }
        return rating;
    }

    @Override
    public Rating getParcel() {
        return rating;
    }

    public static final Creator<Rating$$Parcelable> CREATOR = new RatingParcelCreator();
}
