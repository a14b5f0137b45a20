package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A football club. colors is not written to the Parcel, so it reads back as null.
 */
public class TeamModel implements Parcelable {
    public int id;
    public String name;
    public String logo;
    public String bigLogo;
    public ColorsModel colors;

    public TeamModel(int id) {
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
        dest.writeString(this.logo);
        dest.writeString(this.bigLogo);
    }

    /**
     * Reads in writeToParcel order.
     */
    TeamModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.bigLogo = in.readString();
    }

    public static final Creator<TeamModel> CREATOR = new Creator<TeamModel>() {
        @Override
        public TeamModel createFromParcel(Parcel source) {
            return new TeamModel(source);
        }

        @Override
        public TeamModel[] newArray(int size) {
            return new TeamModel[size];
        }
    };
}
