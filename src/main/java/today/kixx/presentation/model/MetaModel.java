/*
 * Plain holder of event metadata; newEvents starts as true until a caller overwrites it.
 */
package today.kixx.presentation.model;

public class MetaModel {
    public boolean newEvents = true;

    public int datetime;
    public long lastEventsDate;
}
