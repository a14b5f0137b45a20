/*
 * Holds an old and a new integer value with a type, a timestamp and a message.
 */
package today.kixx.presentation.model;

public class ExperienceModel {
    public int oldValue;
    public int newValue;
    public int type;
    public long createdAt;
    public String message;
}
