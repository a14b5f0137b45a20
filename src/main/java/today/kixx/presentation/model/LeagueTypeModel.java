/*
 * Holds an id and a name for a league type, made Parcelable so LeagueModel can nest it.
 * writeToParcel writes id then name, and the package-private constructor used by CREATOR reads
 * them back in that order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeagueTypeModel implements Parcelable {
    public int id;
    public String name;

    /**
     * Sets only id; name stays null until assigned.
     */
    public LeagueTypeModel(int id) {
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

    LeagueTypeModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<LeagueTypeModel> CREATOR = new Creator<LeagueTypeModel>() {
        @Override
        public LeagueTypeModel createFromParcel(Parcel source) {
            return new LeagueTypeModel(source);
        }

        @Override
        public LeagueTypeModel[] newArray(int size) {
            return new LeagueTypeModel[size];
        }
    };
}
