/*
 * Gson-mapped event feed response: several lists, two popup flags and a stage object.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class EventListEntity {

    /**
     * Starts as an immutable empty list, so callers can iterate without a null check when the key
     * is absent; an explicit JSON null still replaces it, and adding to the default list throws.
     */
    @SerializedName("items") public List<UserEventEntity> eventList = Collections.emptyList();
    @SerializedName("rewards") public List<RewardEntity> rewards = Collections.emptyList();
    @SerializedName("canceled") public List<CanceledEntity> canceled = Collections.emptyList();
    @SerializedName("license") public List<LicenseEntity> license = Collections.emptyList();
    @SerializedName("collections") public List<CollectionEntity> collections = Collections.emptyList();
    /**
     * Missing popup keys leave these false.
     */
    @SerializedName("popup_registration") public boolean popupRegistration;
    @SerializedName("popup_email") public boolean popupEmail;
    @SerializedName("stage") public StageEntity stage;

}
