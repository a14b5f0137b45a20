package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * color and additionalColor are colour strings such as "#2d2d2d", parsed by the views.
 */
public class TournamentModel implements Parcelable {
    public int id;
    public int sportsId;
    public String name;
    public String logo;
    public String bigLogo;
    public String color;
    public String additionalColor;

    public TournamentModel(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sportsId);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.bigLogo);
        dest.writeString(this.color);
        dest.writeString(this.additionalColor);
    }

    /**
     * Reads in writeToParcel order.
     */
    TournamentModel(Parcel in) {
        this.id = in.readInt();
        this.sportsId = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.bigLogo = in.readString();
        this.color = in.readString();
        this.additionalColor = in.readString();
    }

    public static final Creator<TournamentModel> CREATOR = new Creator<TournamentModel>() {
        @Override
        public TournamentModel createFromParcel(Parcel source) {
            return new TournamentModel(source);
        }

        @Override
        public TournamentModel[] newArray(int size) {
            return new TournamentModel[size];
        }
    };
}
