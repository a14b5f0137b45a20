package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Response metadata read by Gson: a new_events flag and two time values.
 */
public class MetaEntity {

    @SerializedName(value = "new_events")
    public boolean newEvents;
    /**
     * An int, so this value must fit in 32 bits, unlike the long last_events_date.
     */
    @SerializedName(value = "datetime")
    public int datetime;
    @SerializedName(value = "last_events_date")
    public long lastEventsDate;
}
