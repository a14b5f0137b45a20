/*
 * Gson-mapped response carrying an integer status, a message and the resulting user object.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class ChangeUserEntity {

    @SerializedName("status") public int status;
    @SerializedName("message") public String message;
    @SerializedName("user") public UserEntity user;

}
