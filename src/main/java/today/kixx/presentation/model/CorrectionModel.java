/*
 * A correction record made of an id, a description text and a createdAt timestamp.
 */
package today.kixx.presentation.model;

public class CorrectionModel {
    public int id;
    public String description;
    public long createdAt;
}
