package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country; flag is the address of its flag image.
 */
public class CountryModel implements Parcelable {
    public int id;
    public String name;
    public String iso2;
    public String officialNameEn;
    public String flag;

    public CountryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.iso2);
        dest.writeString(this.officialNameEn);
        dest.writeString(this.flag);
    }

    /**
     * Reads in writeToParcel order.
     */
    CountryModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.iso2 = in.readString();
        this.officialNameEn = in.readString();
        this.flag = in.readString();
    }

    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel source) {
            return new CountryModel(source);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}
