package today.kixx.data.entity;

/**
 * Wraps one title string, read by Gson from the unannotated key title.
 */
public class RandomNameEntity {

    public String title;
}
