/*
 * Describes a fantasy league: schedule, limits, cost, rules, prize figures, the user's team and
 * place, and nested user, match and transaction lists. It is passed between Android components as
 * a Parcelable. writeToParcel and the private Parcel constructor, reached only through CREATOR,
 * walk the fields in one fixed order and must stay in step. Equality and hashing use only id, so
 * two instances with the same id match in sets and maps whatever their other data holds.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LeagueModel implements Parcelable {

    public int id;
    public String name;
    public long start;
    public long finish;
    public int usersCountMax;
    public int cost;
    public boolean lockCost;
    public int playersCountMax;
    public int usersCount;
    public List<UserModel> users;
    public List<MatchModel> matches;
    public TournamentModel tournament;
    public LeagueTypeModel leagueType;
    public String description;
    public long deadline;
    public int status;
    public int minLevel;
    public int maxLevel;
    public int playersLimitFromTeam;
    public int fixPriceForWinner;
    public int fixPricePrizeFund;
    public int addChance;
    public String shortRules;
    public String fullRules;
    public String notice;
    public int recommended;
    public SportModel sport;
    public PriceFormatModel priceFormat;
    public CalculationFormatModel calculationFormat;
    public String special;
    public RegulationModel regulation;
    public int bank;
    public int totalPrize;
    public int jackpot;

    public FantasyTeamModel fantasyTeam;
    public boolean userHasTeam;
    public boolean userHasIncompleteTeam;
    public boolean isProgress;
    public int userPlace;
    public int waitingForResults;
    public String descriptionCalculationFormat;
    public int winnersCount;
    public int isPayed;
    public int feeAmount;
    public int realBankAfterCommission;
    public List<TransactionModel> transactions;

    /**
     * Sets only id; every other field keeps its Java default until filled in.
     */
    public LeagueModel(int id) {
        this.id = id;
    }

    /**
     * Prints only a subset of the fields; users appears through the list's own toString.
     */
    @Override
    public String toString() {
        return "LeagueModel{" +
                "cost=" + cost +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", start=" + start +
                ", finish=" + finish +
                ", usersCountMax=" + usersCountMax +
                ", playersCountMax=" + playersCountMax +
                ", usersCount=" + usersCount +
                ", users=" + users +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(start);
        dest.writeLong(finish);
        dest.writeInt(usersCountMax);
        dest.writeInt(cost);
        dest.writeInt(playersCountMax);
        dest.writeInt(usersCount);
        // writeTypedList writes each element through its own writeToParcel. UserModel and
        // MatchModel must therefore keep their own read and write orders matched as well.
        dest.writeTypedList(users);
        dest.writeTypedList(matches);
        // Nested objects go through writeParcelable, which also records the class name. The reader
        // needs a matching class loader to rebuild them.
        dest.writeParcelable(tournament, flags);
        dest.writeParcelable(leagueType, flags);
        dest.writeString(description);
        dest.writeLong(deadline);
        dest.writeInt(status);
        dest.writeInt(minLevel);
        dest.writeInt(maxLevel);
        dest.writeInt(playersLimitFromTeam);
        dest.writeInt(fixPriceForWinner);
        dest.writeInt(fixPricePrizeFund);
        dest.writeInt(addChance);
        dest.writeString(shortRules);
        dest.writeString(fullRules);
        dest.writeString(notice);
        dest.writeInt(recommended);
        dest.writeParcelable(sport, flags);
        dest.writeParcelable(priceFormat, flags);
        dest.writeParcelable(calculationFormat, flags);
        dest.writeParcelable(regulation, flags);
        dest.writeInt(bank);
        dest.writeInt(totalPrize);
        dest.writeInt(jackpot);
        dest.writeParcelable(fantasyTeam, flags);
        dest.writeInt(userPlace);
        dest.writeInt(waitingForResults);
        dest.writeString(descriptionCalculationFormat);
        dest.writeInt(winnersCount);
        dest.writeInt(isPayed);
        // a null list is written as a -1 marker so the reader stays aligned
        dest.writeTypedList(transactions);
        dest.writeInt(feeAmount);
        dest.writeInt(realBankAfterCommission);
    }

    /**
     * Private, so parceled leagues are rebuilt only through CREATOR. Every read below must follow
     * the write order in writeToParcel one for one.
     */
    private LeagueModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.start = in.readLong();
        this.finish = in.readLong();
        this.usersCountMax = in.readInt();
        this.cost = in.readInt();
        this.playersCountMax = in.readInt();
        this.usersCount = in.readInt();
        // The lists are created first because readTypedList fills an existing list instead of
        // returning a new one. Users and matches therefore come back non-null, while transactions
        // can come back null.
        this.users = new ArrayList<>();
        this.matches = new ArrayList<>();
        in.readTypedList(this.users, UserModel.CREATOR);
        in.readTypedList(this.matches, MatchModel.CREATOR);
        // Each nested Parcelable is read with its own class loader so its CREATOR can be found. A
        // null written on the other side comes back as null.
        this.tournament = in.readParcelable(TournamentModel.class.getClassLoader());
        this.leagueType = in.readParcelable(LeagueTypeModel.class.getClassLoader());
        this.description = in.readString();
        this.deadline = in.readLong();
        this.status = in.readInt();
        this.minLevel = in.readInt();
        this.maxLevel = in.readInt();
        this.playersLimitFromTeam = in.readInt();
        this.fixPriceForWinner = in.readInt();
        this.fixPricePrizeFund = in.readInt();
        this.addChance = in.readInt();
        this.shortRules = in.readString();
        this.fullRules = in.readString();
        this.notice = in.readString();
        this.recommended = in.readInt();
        this.sport = in.readParcelable(SportModel.class.getClassLoader());
        this.priceFormat = in.readParcelable(PriceFormatModel.class.getClassLoader());
        this.calculationFormat = in.readParcelable(CalculationFormatModel.class.getClassLoader());
        this.regulation = in.readParcelable(RegulationModel.class.getClassLoader());
        this.bank = in.readInt();
        this.totalPrize = in.readInt();
        this.jackpot = in.readInt();
        this.fantasyTeam = in.readParcelable(FantasyTeamModel.class.getClassLoader());
        this.userPlace = in.readInt();
        this.waitingForResults = in.readInt();
        this.descriptionCalculationFormat = in.readString();
        this.winnersCount = in.readInt();
        this.isPayed = in.readInt();
        // Returns null when the -1 marker was written; otherwise it returns a new list built with
        // TransactionModel.CREATOR.
        this.transactions = in.createTypedArrayList(TransactionModel.CREATOR);
        this.feeAmount = in.readInt();
        this.realBankAfterCommission = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LeagueModel && id == ((LeagueModel) obj).id;
    }

    @Override
    public int hashCode() {
        // Uses the id directly, so equal leagues always produce the same hash, as equals requires.
        return id;
    }

    public static final Creator<LeagueModel> CREATOR = new Creator<LeagueModel>() {
        @Override
        public LeagueModel createFromParcel(Parcel source) {
            return new LeagueModel(source);
        }

        @Override
        public LeagueModel[] newArray(int size) {
            return new LeagueModel[size];
        }
    };
}
