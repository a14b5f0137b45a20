/*
 * Holds a message, a user and a status code, parceled in the order message, user, status. The user
 * is nested through writeParcelable, so UserModel must itself be Parcelable.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeUserModel implements Parcelable {
    public String message;
    public UserModel user;
    public int status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.status);
    }

    public ChangeUserModel() {
    }

    ChangeUserModel(Parcel in) {
        this.message = in.readString();
        // The UserModel class loader lets the nested user be rebuilt. readParcelable gives back
        // null when null was written for the user.
        this.user = in.readParcelable(UserModel.class.getClassLoader());
        this.status = in.readInt();
    }

    public static final Creator<ChangeUserModel> CREATOR = new Creator<ChangeUserModel>() {
        @Override
        public ChangeUserModel createFromParcel(Parcel source) {
            return new ChangeUserModel(source);
        }

        @Override
        public ChangeUserModel[] newArray(int size) {
            return new ChangeUserModel[size];
        }
    };
}
