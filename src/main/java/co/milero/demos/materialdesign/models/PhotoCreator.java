/*
 * Lets a Parcel rebuild Photo values: each object comes from Photo's own Parcel-reading
 * constructor, and arrays of the asked length start out full of nulls.
 */
package co.milero.demos.materialdesign.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Photo.CREATOR: rebuilds a Photo from a Parcel, so a Photo travels as an Intent extra.
 */
class PhotoCreator implements Parcelable.Creator<Photo> {
    @Override
    public Photo createFromParcel(Parcel in) {
        return new Photo(in);
    }

    @Override
    public Photo[] newArray(int size) {
        return new Photo[size];
    }
}
