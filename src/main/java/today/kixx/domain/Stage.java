/*
 * Holds the previous and next level numbers together with a share title, a share description and
 * an image.
 */
package today.kixx.domain;

/**
 * Entity
 */
public class Stage {
    public int levelPrev;
    public int levelNext;
    public String shareTitle;
    public String shareDescription;
    public String image;
}
