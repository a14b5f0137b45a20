package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One change of a balance. type -1 marks a league header row in the grouped list. league is not
 * written to the Parcel (a league parcels its transactions), so it reads back as null.
 */
public class TransactionModel implements Parcelable {
    public long createdAt;
    public int type;
    public int oldValue;
    public int newValue;
    public int leagueId;
    public LeagueModel league;

    public TransactionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createdAt);
        dest.writeInt(this.type);
        dest.writeInt(this.oldValue);
        dest.writeInt(this.newValue);
        dest.writeInt(this.leagueId);
    }

    /**
     * Reads in writeToParcel order.
     */
    TransactionModel(Parcel in) {
        this.createdAt = in.readLong();
        this.type = in.readInt();
        this.oldValue = in.readInt();
        this.newValue = in.readInt();
        this.leagueId = in.readInt();
    }

    public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
        @Override
        public TransactionModel createFromParcel(Parcel source) {
            return new TransactionModel(source);
        }

        @Override
        public TransactionModel[] newArray(int size) {
            return new TransactionModel[size];
        }
    };
}
