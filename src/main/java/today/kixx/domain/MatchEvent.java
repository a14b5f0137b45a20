package today.kixx.domain;

import today.kixx.data.entity.EventTypeEntity;

/**
 * Type and subtype use the data-layer EventTypeEntity, not a domain type.
 */
public class MatchEvent {
    /** тип события */
    public EventTypeEntity eventType;
    /** подтип события */
    public EventTypeEntity eventSubtype;
    /** время события в минутах */
    public int minute;
}
