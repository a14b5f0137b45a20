package today.kixx.presentation.model;

/**
 * Built from an id only; all other fields start as null or zero.
 */
public class PlayerNewsModel {

    public int id;
    public String title;
    public String content;
    public String source;
    public String language;
    public String link;
    public int active;
    public int transfer;
    public int injury;
    public int disqualification;
    public int possibleInjOrDsq;
    public long createdAt;
    public long publicatedAt;
    public int statusModeration;

    public PlayerNewsModel(int id) {
        this.id = id;
    }

}
