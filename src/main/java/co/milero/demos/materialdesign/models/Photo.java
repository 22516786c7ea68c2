package co.milero.demos.materialdesign.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo
  implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new PhotoCreator();
    private int imageRes;
    private String title;

    public Photo(int paramInt, String paramString) {
        this.imageRes = paramInt;
        this.title = paramString;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: int first, then String.
     */
    Photo(Parcel paramParcel) {
        this.imageRes = paramParcel.readInt();
        this.title = paramParcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public int getImageRes() {
        return this.imageRes;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // This write order must stay in step with the Parcel constructor.
        paramParcel.writeInt(this.imageRes);
        paramParcel.writeString(this.title);
    }
}
