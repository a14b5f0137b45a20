/*
 * Holds bonus data as an Android Parcelable. writeToParcel writes the eight fields in a fixed
 * order, and the Parcel constructor, called through CREATOR, reads them back in the same order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BonusModel implements Parcelable{
    public String code;
    public int id;
    public long createdAt;
    public long expiredAt;
    public int limit;
    public int percent;
    public String text;
    public String title;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later value shifts.
     */
    public BonusModel(Parcel in) {
        code = in.readString();
        id = in.readInt();
        createdAt = in.readLong();
        expiredAt = in.readLong();
        limit = in.readInt();
        percent = in.readInt();
        text = in.readString();
        title = in.readString();
    }

    public static final Creator<BonusModel> CREATOR = new Creator<BonusModel>() {
        @Override
        public BonusModel createFromParcel(Parcel in) {
            return new BonusModel(in);
        }

        @Override
        public BonusModel[] newArray(int size) {
            return new BonusModel[size];
        }
    };

    /**
     * Builds an empty bonus outside of parceling, so every field keeps its Java default.
     */
    public BonusModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(id);
        dest.writeLong(createdAt);
        dest.writeLong(expiredAt);
        dest.writeInt(limit);
        dest.writeInt(percent);
        dest.writeString(text);
        dest.writeString(title);
    }
}
