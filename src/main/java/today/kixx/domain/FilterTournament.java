/*
 * Describes a named tournament filter with two colors and the tournament ids it covers.
 */
package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class FilterTournament {
    public String additionalColor;
    public String color;
    public String name;
    public List<Integer> tournaments;
}
