package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The signed-in user (App keeps it as JSON through Gson) or a user in a league list. Amounts
 * (money, cash, withdrawalLimit, minimumDeposit, minimalWithdrawalAmount) are in hundredths.
 * The int flags are 0 or 1 as the server sends them. achievements is not written to the Parcel,
 * so it reads back as null.
 */
public class UserModel implements Parcelable {
    public int id;
    public String name;
    public String nickName;
    public String avatar;
    public String email;
    public String color;
    public String language;
    public int notification;
    public int advancedFeatures;
    public int advancedFeaturesAndroid;
    public int active;
    public int opportunityToPlay;
    public int withdrawal;
    public int level;
    public int experience;
    public int experienceNextLevel;
    public int experiencePrevLevel;
    public int xpLastWeek;
    public int wins;
    public int countTeams;
    public float money;
    public int cash;
    public int withdrawalLimit;
    public int atStake;
    public float minimumDeposit;
    public float minimalWithdrawalAmount;
    public CountryModel country;
    public TeamModel favoriteClub;
    public BonusModel bonus;
    public LicenseModel license;
    public LicenseModel nextLicense;
    public List<AchievementModel> achievements;

    public UserModel(int id) {
        this.id = id;
    }

    /**
     * A user who plays for real money: advanced features are on for the account and on Android.
     */
    public boolean isMoneyUser() {
        return advancedFeatures == 1 && advancedFeaturesAndroid == 1;
    }

    /**
     * A user who may play for money but has not activated the money account yet.
     */
    public boolean isValidNotActivatedUser() {
        return opportunityToPlay == 1 && active == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeString(this.email);
        dest.writeString(this.color);
        dest.writeString(this.language);
        dest.writeInt(this.notification);
        dest.writeInt(this.advancedFeatures);
        dest.writeInt(this.advancedFeaturesAndroid);
        dest.writeInt(this.active);
        dest.writeInt(this.opportunityToPlay);
        dest.writeInt(this.withdrawal);
        dest.writeInt(this.level);
        dest.writeInt(this.experience);
        dest.writeInt(this.experienceNextLevel);
        dest.writeInt(this.experiencePrevLevel);
        dest.writeInt(this.xpLastWeek);
        dest.writeInt(this.wins);
        dest.writeInt(this.countTeams);
        dest.writeFloat(this.money);
        dest.writeInt(this.cash);
        dest.writeInt(this.withdrawalLimit);
        dest.writeInt(this.atStake);
        dest.writeFloat(this.minimumDeposit);
        dest.writeFloat(this.minimalWithdrawalAmount);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.favoriteClub, flags);
        dest.writeParcelable(this.bonus, flags);
        dest.writeParcelable(this.license, flags);
        dest.writeParcelable(this.nextLicense, flags);
    }

    /**
     * Reads in writeToParcel order; each nested parcelable may come back null.
     */
    UserModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.email = in.readString();
        this.color = in.readString();
        this.language = in.readString();
        this.notification = in.readInt();
        this.advancedFeatures = in.readInt();
        this.advancedFeaturesAndroid = in.readInt();
        this.active = in.readInt();
        this.opportunityToPlay = in.readInt();
        this.withdrawal = in.readInt();
        this.level = in.readInt();
        this.experience = in.readInt();
        this.experienceNextLevel = in.readInt();
        this.experiencePrevLevel = in.readInt();
        this.xpLastWeek = in.readInt();
        this.wins = in.readInt();
        this.countTeams = in.readInt();
        this.money = in.readFloat();
        this.cash = in.readInt();
        this.withdrawalLimit = in.readInt();
        this.atStake = in.readInt();
        this.minimumDeposit = in.readFloat();
        this.minimalWithdrawalAmount = in.readFloat();
        this.country = in.readParcelable(CountryModel.class.getClassLoader());
        this.favoriteClub = in.readParcelable(TeamModel.class.getClassLoader());
        this.bonus = in.readParcelable(BonusModel.class.getClassLoader());
        this.license = in.readParcelable(LicenseModel.class.getClassLoader());
        this.nextLicense = in.readParcelable(LicenseModel.class.getClassLoader());
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
