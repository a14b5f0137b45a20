/*
 * Declares no fields, so Gson fills nothing when it builds one.
 */
package today.kixx.data.entity;

public class EventTypeEntity {

}
