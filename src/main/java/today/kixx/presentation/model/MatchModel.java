/*
 * One match between team1 and team2 with start time, status and score, made Parcelable so
 * LeagueModel can carry its match list. writeToParcel and the Parcel constructor share one field
 * order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchModel implements Parcelable {

    public int id;
    public long startTime;
    /**
     * Stored as a byte and parceled with writeByte, so only values from -128 to 127 fit.
     */
    public byte status;
    public TeamModel team1;
    public TeamModel team2;
    public int team1Goals;
    public int team2Goals;
    public String formatStartTime;
    public boolean isHome;

    public MatchModel(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(startTime);
        dest.writeByte(status);
        dest.writeParcelable(team1, flags);
        dest.writeParcelable(team2, flags);
        dest.writeInt(team1Goals);
        dest.writeInt(team2Goals);
        dest.writeString(formatStartTime);
    }

    /**
     * Reads in the same order that writeToParcel writes. Both teams use TeamModel's class loader
     * and come back null if null was written.
     */
    MatchModel(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.status = in.readByte();
        this.team1 = in.readParcelable(TeamModel.class.getClassLoader());
        this.team2 = in.readParcelable(TeamModel.class.getClassLoader());
        this.team1Goals = in.readInt();
        this.team2Goals = in.readInt();
        this.formatStartTime = in.readString();
    }

    public static final Creator<MatchModel> CREATOR = new Creator<MatchModel>() {
        @Override
        public MatchModel createFromParcel(Parcel source) {
            return new MatchModel(source);
        }

        @Override
        public MatchModel[] newArray(int size) {
            return new MatchModel[size];
        }
    };
}
