/*
 * Flattens a Place into an Android Parcel and rebuilds it, field by field, in one fixed order that
 * write and read must share. Each nullable number is preceded by a flag int, -1 for null and 1
 * otherwise. Each list is preceded by its size, or -1 when it is null. The nested Coordinate and
 * each Rating, and through Rating each User, are written with the same IdentityCollection, so an
 * object reached twice is stored once and later appearances are just its key.
 */
package app.dorrino.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Place$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Place> {
    private Place place;

    public Place$$Parcelable(Place place) {
        this.place = place;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection for each top-level write keeps keys meaningful only inside this one
        // parcel.
        write(place, parcel, flags, new IdentityCollection());
    }

    public static void write(Place place, Parcel parcel, int flags, IdentityCollection _identity) {
        int identity = _identity.getKey(place);
        // An instance written before is stored only as its key
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key comes before the fields so that read can tell a new object from a repeat
            // before consuming anything else.
            parcel.writeInt(_identity.put(place));
            parcel.writeString(place.website);
            parcel.writeString(place.address);
            // The coordinate is written inline with the shared collection. A Coordinate already
            // written elsewhere in this parcel becomes just its key.
            Coordinate$$Parcelable.write(place.coordinate, parcel, flags, _identity);
            // -1 marks a null value or list
            if (place.distance == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // For a distance of 1.5 the stream gets 1 and then 1.5. For null it gets only -1,
                // and read then skips the double.
                parcel.writeDouble(place.distance);
            }

            parcel.writeString(place.rating);
            parcel.writeString(place.photo);
            parcel.writeString(place.description);
            parcel.writeString(place.type);
            parcel.writeString(place.title);
            parcel.writeString(place.createdAt);
            if (place.visitors == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(place.visitors);
            }
            if (place.userPhotos == null) {
                parcel.writeInt(-1);
            } else {
                // Here the marker is the list size rather than a 1 flag, so an empty list writes 0
                // and reads back as an empty list, not as null.
                parcel.writeInt(place.userPhotos.size());
                for (java.lang.String s : place.userPhotos) {
                    parcel.writeString(s);
                }
            }
            // canRate is a primitive boolean and can never be null, so it is stored as 1 or 0
            // without a flag.
            parcel.writeInt(place.canRate ? 1 : 0);
            parcel.writeString(place.phone);
            if (place.ratings == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(place.ratings.size());
                for (Rating rating : place.ratings) {
                    // Each rating is written with the shared collection, so a User instance
                    // repeated across ratings is stored only once.
                    Rating$$Parcelable.write(rating, parcel, flags, _identity);
                }
            }
            if (place.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(place.id);
            }
            parcel.writeString(place.updatedAt);
        }
    }

    public static Place read(Parcel parcel, IdentityCollection _identity) {
        Place place;
        int identity = parcel.readInt();
        if (_identity.containsKey(identity)) {
            if (_identity.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Place) _identity.get(identity);
            }
        } else {
            // The new Place is registered before its nested Coordinate and Ratings are read, and
            // it is stored again under the stream key at the end.
            int _id = _identity.reserve();
            place = new Place();
            _identity.put(_id, place);
            place.website = parcel.readString();
            place.address = parcel.readString();
            place.coordinate = Coordinate$$Parcelable.read(parcel, _identity);
            // The first readInt is the flag. The double is read only when that flag is not
            // negative, matching write.
            place.distance = parcel.readInt() < 0 ? null : parcel.readDouble();
            place.rating = parcel.readString();
            place.photo = parcel.readString();
            place.description = parcel.readString();
            place.type = parcel.readString();
            place.title = parcel.readString();
            place.createdAt = parcel.readString();
            place.visitors = parcel.readInt() < 0 ? null : parcel.readInt();
            // A negative count restores null. Any other count reads exactly that many strings, so
            // 0 gives an empty list.
            int photoCount = parcel.readInt();
            java.util.ArrayList<java.lang.String> userPhotos;
            if (photoCount < 0) {
                userPhotos = null;
            } else {
                userPhotos = new java.util.ArrayList<java.lang.String>(photoCount);
                for (int i = 0; i < photoCount; i++) {
                    userPhotos.add(parcel.readString());
                }
            }
            place.userPhotos = userPhotos;
            // Any stored value other than 1 reads as false.
            place.canRate = parcel.readInt() == 1;
            place.phone = parcel.readString();
            int ratingCount = parcel.readInt();
            java.util.ArrayList<Rating> ratings;
            if (ratingCount < 0) {
                ratings = null;
            } else {
                ratings = new java.util.ArrayList<Rating>(ratingCount);
                for (int i = 0; i < ratingCount; i++) {
                    // Ratings are read with the same collection, so a repeated User key resolves
                    // to the instance built earlier.
                    ratings.add(Rating$$Parcelable.read(parcel, _identity));
                }
            }
            place.ratings = ratings;
            place.id = parcel.readInt() < 0 ? null : parcel.readInt();
            place.updatedAt = parcel.readString();
            // Storing the place under the stream key lets a later repeat of this key return this
            // same instance.
            _identity.put(identity, place);
        }
        return place;
    }

    @Override
    public Place getParcel() {
        return place;
    }

    public static final Creator<Place$$Parcelable> CREATOR = new PlaceParcelCreator();
}
