package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads the minute of a match event along with a type and a subtype, both as EventTypeEntity
 * from separate keys.
 */
public class MatchEventEntity {

    @SerializedName(value = "minute")
    public int minute;
    @SerializedName(value = "event_type")
    public EventTypeEntity eventType;
    @SerializedName(value = "event_subtype")
    public EventTypeEntity eventSubtype;
}
