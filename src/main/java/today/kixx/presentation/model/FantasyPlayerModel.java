/*
 * Holds a player profile with match stats as a Parcelable, and reports which scoring events apply
 * to the player. Only id, secondName, bigPhoto, ampluaId, mark and fantasyPoint survive parceling;
 * names, stats, team and the other fields come back as defaults. Each has* check combines the
 * player's stats with a caller-supplied fantasyPoints array. It returns true only when stats
 * exist, the event happened and that event's points entry is non-zero.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FantasyPlayerModel implements Parcelable{

    public int id;
    public String firstName;
    public String secondName;
    public String title;
    public String shortTitle;
    public String bigPhoto;
    public String photo;
    public String birthday;
    public int ampluaId;
    public int status;
    public int height;
    public int weight;
    public int citizenship;
    public int mark;
    public int fantasyPoint;
    public FantasyPlayerStatsModel stats;
    public TeamModel team;


    /**
     * Reads the same six fields in the same order that writeToParcel writes them.
     */
    protected FantasyPlayerModel(Parcel in) {
        id = in.readInt();
        secondName = in.readString();
        bigPhoto = in.readString();
        ampluaId = in.readInt();
        mark = in.readInt();
        fantasyPoint = in.readInt();
    }

    public static final Creator<FantasyPlayerModel> CREATOR = new Creator<FantasyPlayerModel>() {
        @Override
        public FantasyPlayerModel createFromParcel(Parcel in) {
            return new FantasyPlayerModel(in);
        }

        @Override
        public FantasyPlayerModel[] newArray(int size) {
            return new FantasyPlayerModel[size];
        }
    };

    public FantasyPlayerModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(secondName);
        dest.writeString(bigPhoto);
        dest.writeInt(ampluaId);
        dest.writeInt(mark);
        dest.writeInt(fantasyPoint);
    }

    /**
     * True when stats exist and the eight counted events sum to zero. cleanSheet is not part of
     * the sum, and null stats give false.
     */
    public boolean hasNoAchievements() {
        return stats != null && stats.goals + stats.yellowCards + stats.redCards + stats.goalPasses
            + stats.penaltyMissed + stats.gkPenaltySaves + stats.saves + stats.conceded == 0;
    }

    /**
     * Each check reads one fixed index of fantasyPoints: goals 0, passes 1, red cards 2, yellow
     * cards 3, penalty missed 6, penalty saves 7, clean sheet 8, saves 9, conceded 10. Callers
     * therefore need an array of at least eleven entries to use them all.
     */
    public boolean hasGoals(int[] fantasyPoints) {
        return stats != null && stats.goals > 0 && fantasyPoints[0] != 0;
    }

    public boolean hasYellowCards(int[] fantasyPoints) {
        return stats != null && stats.yellowCards > 0 && fantasyPoints[3] != 0;
    }

    public boolean hasRedCards(int[] fantasyPoints) {
        return stats != null && stats.redCards > 0 && fantasyPoints[2] != 0;
    }

    public boolean hasGoalPasses(int[] fantasyPoints) {
        return stats != null && stats.goalPasses > 0 && fantasyPoints[1] != 0;
    }

    public boolean hasPenaltyMissed(int[] fantasyPoints) {
        return stats != null && stats.penaltyMissed > 0 && fantasyPoints[6] != 0;
    }

    public boolean hasGkPenaltySaves(int[] fantasyPoints) {
        return stats != null && stats.gkPenaltySaves > 0 && fantasyPoints[7] != 0;
    }

    /**
     * Also returns false for ampluaId 4, even when a clean sheet was recorded.
     */
    public boolean hasCleanSheet(int[] fantasyPoints) {
        return stats != null && stats.cleanSheet > 0 && fantasyPoints[8] != 0 && ampluaId != 4;
    }

    /**
     * Counts only whole groups of three saves. For example, 2 saves gives 2/3 = 0 and false, while
     * 3 saves gives 1 and true.
     */
    public boolean hasSaves(int[] fantasyPoints) {
        return stats != null && stats.saves / 3 > 0 && fantasyPoints[9] != 0;
    }

    /**
     * Needs at least two goals conceded and ampluaId 1 or 2. For example, 3/2 = 1 passes, but 1/2
     * = 0 fails.
     */
    public boolean hasConceded(int[] fantasyPoints) {
        return stats != null && stats.conceded / 2 > 0 && fantasyPoints[10] != 0 &&
                (ampluaId == 1 || ampluaId == 2);
    }
}
