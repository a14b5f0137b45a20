/*
 * Id and name pair made Parcelable so it can travel between Android components. writeToParcel
 * writes the id then the name, and the constructor behind CREATOR reads them back in the same
 * order. Any new field must be added at matching positions in both.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegulationModel implements Parcelable {
    public int id;
    public String name;

    public RegulationModel(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public static final Parcelable.Creator<RegulationModel> CREATOR = new Parcelable.Creator<RegulationModel>() {
        @Override
        public RegulationModel createFromParcel(Parcel in) {
            return new RegulationModel(in);
        }

        @Override
        public RegulationModel[] newArray(int size) {
            return new RegulationModel[size];
        }
    };

    /**
     * Called from CREATOR.createFromParcel; its reads must mirror writeToParcel exactly.
     */
    RegulationModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }
}
