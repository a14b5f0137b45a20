/*
 * Records a value going from oldValue to newValue, with a type and a timestamp.
 */
package today.kixx.domain;

/**
 * Entity
 */
public class Money {
    public int oldValue;
    public int newValue;
    public int type;
    public long createdAt;
}
