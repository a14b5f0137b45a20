package today.kixx.domain;

/**
 * Entity
 */
public class PlayerNews {

    public int id;
    /** Дата создания */
    public long createdAt;
    /** Дата публикации (показа). */
    public long publicatedAt;
    /** Наименование источника новости. */
    public String source;
    /**
     * These markers are int fields, not booleans, and default to zero.
     */
    public int transfer;
    public int injury;
    public int disqualification;
    public int possibleInjOrDsq;
    public int statusModeration;
    public String link;
    /** Язык новости */
    public String language;
    /** Текст новости */
    public String content;
    public int active;
    /** Заголовок новости */
    public String title;

    /**
     * Constructor
     * @param id - id player news
     */
    public PlayerNews(int id) {
        // Only id is set here; the strings stay null and the timestamps stay zero.
        this.id = id;
    }
}
