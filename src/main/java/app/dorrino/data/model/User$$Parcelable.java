/*
 * Writes a User to an Android Parcel and rebuilds it, with write and read walking the fields in
 * one shared order. The IdentityCollection maps each instance to an int key, so a User met again
 * in the same parcel, for example through several Ratings, is written as its key alone and read
 * back as the same object. Nullable Integers carry a flag before the value, and the photo list
 * carries its size or -1. UserParcelableCreator starts each read with an empty collection.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<User> {
    private User user;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection for each top-level write keeps keys local to this parcel.
        write(user, parcel, flags, new IdentityCollection());
    }

    public static void write(User user, Parcel parcel, int flags, IdentityCollection _identity) {
        int identity = _identity.getKey(user);
        // An instance written before is stored only as its key
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key to this user and returns it. On reading, this key decides
            // whether the user is new or already built.
            parcel.writeInt(_identity.put(user));
            parcel.writeString(user.createdAt);
            // -1 marks a null value or list
            if (user.tourObjectVisits == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(user.tourObjectVisits);
            }
            if (user.pointsToNextRank == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(user.pointsToNextRank);
            }
            parcel.writeString(user.facebookId);
            parcel.writeString(user.name);
            if (user.rank == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(user.rank);
            }
            if (user.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(user.id);
            }
            if (user.photos == null) {
                parcel.writeInt(-1);
            } else {
                // The size doubles as the null marker: -1 means no list and 0 means an empty one,
                // so both survive the round trip as distinct values.
                parcel.writeInt(user.photos.size());
                for (java.lang.String s : user.photos) {
                    parcel.writeString(s);
                }
            }
            parcel.writeString(user.email);
            parcel.writeString(user.updatedAt);
            if (user.points == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(user.points);
            }
        }
    }

    public static User read(Parcel parcel, IdentityCollection _identity) {
        User user;
        int identity = parcel.readInt();
        // A key seen before returns the object already built for it. The exception applies when
        // the key is only reserved, which means the object is still being read and the stream
        // refers back to it.
        if (_identity.containsKey(identity)) {
            if (_identity.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (User) _identity.get(identity);
            }
        } else {
            // The user is registered under a reserved id before its fields are read and under the
            // stream key afterwards, so a later repeat resolves to this instance.
            int _id = _identity.reserve();
            user = new User();
            _identity.put(_id, user);
            user.createdAt = parcel.readString();
            user.tourObjectVisits = parcel.readInt() < 0 ? null : parcel.readInt();
            user.pointsToNextRank = parcel.readInt() < 0 ? null : parcel.readInt();
            user.facebookId = parcel.readString();
            user.name = parcel.readString();
            user.rank = parcel.readInt() < 0 ? null : parcel.readInt();
            user.id = parcel.readInt() < 0 ? null : parcel.readInt();
            // A negative count gives null. Otherwise exactly that many strings are read, so a
            // count of 2 reads two photo strings.
            int photoCount = parcel.readInt();
            java.util.ArrayList<java.lang.String> photos;
            if (photoCount < 0) {
                photos = null;
            } else {
                photos = new java.util.ArrayList<java.lang.String>(photoCount);
                for (int i = 0; i < photoCount; i++) {
                    photos.add(parcel.readString());
                }
            }
            user.photos = photos;
            user.email = parcel.readString();
            user.updatedAt = parcel.readString();
            user.points = parcel.readInt() < 0 ? null : parcel.readInt();
            _identity.put(identity, user);
        }
        return user;
    }

    @Override
    public User getParcel() {
        return user;
    }

    public static final Creator<User$$Parcelable> CREATOR = new UserParcelableCreator();
}
