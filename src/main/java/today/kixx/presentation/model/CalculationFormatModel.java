/*
 * Holds an id and a name as a Parcelable. writeToParcel writes id then name, and the Parcel
 * constructor reached through CREATOR reads them back in the same order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculationFormatModel implements Parcelable {
    public int id;
    public String name;


    public CalculationFormatModel(int id) {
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

    /**
     * Package-private, so code outside the package rebuilds instances only through CREATOR.
     */
    CalculationFormatModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<CalculationFormatModel> CREATOR = new Creator<CalculationFormatModel>() {
        @Override
        public CalculationFormatModel createFromParcel(Parcel source) {
            return new CalculationFormatModel(source);
        }

        @Override
        public CalculationFormatModel[] newArray(int size) {
            return new CalculationFormatModel[size];
        }
    };
}
