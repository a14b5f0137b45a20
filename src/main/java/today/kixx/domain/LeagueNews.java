package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class LeagueNews {

    public int id;
    /** Дата создания */
    public long createdAt;
    /** Дата публикации (показа). */
    public long publicatedAt;
    /** Наименование источника новости. */
    public String source;
    /**
     * The transfer, injury, disqualification and possible-injury markers are int fields, not
     * booleans, and default to zero.
     */
    public int transfer;
    public int injury;
    public int disqualification;
    public int possibleInjOrDsq;
    /** Список футболистов, которые упомянуты в данной новости. */
    public List<FantasyPlayer> players;
    public int statusModeration;
    public String link;
    /** Язык новости */
    public String language;
    /** Текст новости */
    public String content;
    public int active;
    /** Заголовок новости */
    public String title;
}
