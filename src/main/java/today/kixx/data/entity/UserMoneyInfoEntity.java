package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Three whole-number amounts, cash, at_stake and withdrawal_limit, read by Gson from JSON; unlike
 * UserEntity's float money, these are ints.
 */
public class UserMoneyInfoEntity {

    @SerializedName(value = "cash")
    public int cash;
    @SerializedName(value = "at_stake")
    public int atStake;
    @SerializedName(value = "withdrawal_limit")
    public int withdrawalLimit;
}
