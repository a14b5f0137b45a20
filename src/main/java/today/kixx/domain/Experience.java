/*
 * Records a value going from oldValue to newValue, with a type, a message and a time.
 */
package today.kixx.domain;

/**
 * Entity
 */
public class Experience {
    public int oldValue;
    public int newValue;
    public int type;
    public String message;
    public long createdAt;
}
