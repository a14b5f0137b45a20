package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only id and name through a Parcel, in that order.
 */
public class SportModel implements Parcelable {
    public int id;
    public String name;

    public SportModel(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    SportModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<SportModel> CREATOR = new Creator<SportModel>() {
        @Override
        public SportModel createFromParcel(Parcel source) {
            return new SportModel(source);
        }

        @Override
        public SportModel[] newArray(int size) {
            return new SportModel[size];
        }
    };
}
