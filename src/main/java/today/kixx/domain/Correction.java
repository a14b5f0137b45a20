/*
 * Describes a correction notice by its id, its text and a long creation timestamp.
 */
package today.kixx.domain;

/**
 * Entity
 */
public class Correction {
    public int id;
    public String description;
    public long createdAt;
}
