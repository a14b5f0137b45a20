package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A licence the user holds or can reach next, with the texts used to share it.
 */
public class LicenseModel implements Parcelable {
    public int id;
    public String name;
    public String description;
    public int year;
    public int month;
    public long createdAt;
    public String shareImage;
    public String shareTitle;
    public String shareDescription;

    public LicenseModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeLong(this.createdAt);
        dest.writeString(this.shareImage);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDescription);
    }

    /**
     * Reads in writeToParcel order.
     */
    LicenseModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.createdAt = in.readLong();
        this.shareImage = in.readString();
        this.shareTitle = in.readString();
        this.shareDescription = in.readString();
    }

    public static final Creator<LicenseModel> CREATOR = new Creator<LicenseModel>() {
        @Override
        public LicenseModel createFromParcel(Parcel source) {
            return new LicenseModel(source);
        }

        @Override
        public LicenseModel[] newArray(int size) {
            return new LicenseModel[size];
        }
    };
}
