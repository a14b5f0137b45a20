/*
 * Holds a user's fantasy team in a league with its points, place, prize amounts and player list,
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle every field in one fixed order. prizeEuro is declared before players but is written and
 * read last, which works only while both sides keep that order.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FantasyTeamModel implements Parcelable {
    public int id;
    public int fantasyPoints;
    public int countPlayers;
    public int percent;
    public int allUsers;
    public float prize;
    public int xp;
    public int place;
    public int userId;
    public int leagueId;
    public int isNew;
    public float prizeEuro;
    public ArrayList<PlayerModel> players;
    public int countMatches;
    public float realMoney;

    public FantasyTeamModel() {
    }

    /**
     * Any change to the field order here must mirror writeToParcel exactly, because Parcel values
     * carry no names and are matched only by position.
     */
    protected FantasyTeamModel(Parcel in) {
        id = in.readInt();
        fantasyPoints = in.readInt();
        countPlayers = in.readInt();
        percent = in.readInt();
        allUsers = in.readInt();
        prize = in.readFloat();
        xp = in.readInt();
        place = in.readInt();
        userId = in.readInt();
        leagueId = in.readInt();
        isNew = in.readInt();
        // createTypedArrayList rebuilds the players with PlayerModel.CREATOR. It returns null when
        // writeTypedList recorded a null list.
        players = in.createTypedArrayList(PlayerModel.CREATOR);
        countMatches = in.readInt();
        realMoney = in.readFloat();
        prizeEuro = in.readFloat();
    }

    public static final Creator<FantasyTeamModel> CREATOR = new Creator<FantasyTeamModel>() {
        @Override
        public FantasyTeamModel createFromParcel(Parcel in) {
            return new FantasyTeamModel(in);
        }

        @Override
        public FantasyTeamModel[] newArray(int size) {
            return new FantasyTeamModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The players list is written between isNew and countMatches. Its elements go through
     * PlayerModel's own writeToParcel, so that class must also keep its order matched.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(fantasyPoints);
        dest.writeInt(countPlayers);
        dest.writeInt(percent);
        dest.writeInt(allUsers);
        dest.writeFloat(prize);
        dest.writeInt(xp);
        dest.writeInt(place);
        dest.writeInt(userId);
        dest.writeInt(leagueId);
        dest.writeInt(isNew);
        dest.writeTypedList(players);
        dest.writeInt(countMatches);
        dest.writeFloat(realMoney);
        dest.writeFloat(prizeEuro);
    }
}
