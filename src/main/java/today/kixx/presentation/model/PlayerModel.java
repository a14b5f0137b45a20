/*
 * Carries player data for display and can be passed between Android components as a Parcelable.
 * Identity rests on id alone: equals and hashCode both use it, so two instances with the same id
 * match in sets and maps, whatever their other fields hold. Only five fields go through
 * parcelling. writeToParcel writes them, and the protected constructor that CREATOR calls reads
 * them back in the same order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlayerModel implements Parcelable {

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    public boolean animated;
    public boolean selected;

    public String firstName;
    public String name;
    public float avgFantasyPoints;
    public int started;
    public int id;
    public int ampluaId;
    public int minutesPlayed;
    public int popular;
    public List<Integer> fantasyPoints;

    public String photo;
    public String bigPhoto;
    public String secondName;

    public int mark;
    public boolean random = false;
    public int countWins;


    public TeamModel team;

    public List<TeamModel> teams;

    public int sumFantasyPoints;

    public List<StatModel> stats;
    public List<MatchEventModel> matchEvents;

    public long dateLastNews;

    public AggregateModel aggregate;

    public MatchModel match;

    public boolean lockPlayer;

    public PlayerModel(int id) {
        animated = false;
        this.id = id;
    }

    /**
     * Equal only to another object of exactly the same runtime class with the same id, so a
     * subclass instance never equals a plain PlayerModel.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        PlayerModel model = (PlayerModel) obj;
        if (id != model.id)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, which also looks only at id.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the parcel constructor, so a new field must
        // be added at the same position in both.
        parcel.writeInt(id);
        parcel.writeString(secondName);
        parcel.writeString(bigPhoto);
        parcel.writeInt(ampluaId);
        parcel.writeInt(mark);
    }

    /**
     * Fields not read here, such as name, team and the lists, keep Java defaults (null, zero,
     * false) after unparcelling.
     */
    protected PlayerModel(Parcel in) {
        id = in.readInt();
        secondName = in.readString();
        bigPhoto = in.readString();
        ampluaId = in.readInt();
        mark = in.readInt();
    }
}
