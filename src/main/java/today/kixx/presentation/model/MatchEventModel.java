/*
 * A match event at a given minute, with a type and subtype taken from the data layer.
 */
package today.kixx.presentation.model;

import today.kixx.data.entity.EventTypeEntity;

public class MatchEventModel {
    public int minute;
    public EventTypeEntity eventType;
    public EventTypeEntity eventSubtype;
}
