package today.kixx.domain;

/**
 * Model
 */
public class RandomName {
    /**
     * Random team name
     */
    public String title;
}
