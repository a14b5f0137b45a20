/*
 * Groups a list of Template objects under an id, a title and a description.
 */
package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class Collection {
    public int id;
    public String title;
    public String description;
    public List<Template> templates;
}
