/*
 * Id and name pair that can be passed between Android components as a Parcelable. writeToParcel
 * writes id then name, and the package-private constructor used by CREATOR reads them back in that
 * same order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceFormatModel implements Parcelable {

    public int id;
    public String name;

    public PriceFormatModel(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: the parcel constructor reads an int first, then a string.
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public static final Creator<PriceFormatModel> CREATOR = new Creator<PriceFormatModel>() {
        @Override
        public PriceFormatModel createFromParcel(Parcel in) {
            return new PriceFormatModel(in);
        }

        @Override
        public PriceFormatModel[] newArray(int size) {
            return new PriceFormatModel[size];
        }
    };

    PriceFormatModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }
}
