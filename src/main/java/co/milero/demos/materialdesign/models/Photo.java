/*
 * Immutable pair of an image resource and a title that can travel through a Parcel, for example as
 * an Intent extra.
 */
package co.milero.demos.materialdesign.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo
  implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new PhotoCreator();
    private int imageRes;
    private String title;

    public Photo(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, int then string; reordering either
     * side corrupts the data.
     */
    Photo(Parcel in) {
        this.imageRes = in.readInt();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getImageRes() {
        return this.imageRes;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imageRes);
        dest.writeString(this.title);
    }
}
