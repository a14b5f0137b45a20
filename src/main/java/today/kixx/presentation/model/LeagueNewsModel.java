/*
 * A news item with publication and creation times, source, content, language and linked players.
 * It also has integer flags for transfer, activity, injury and disqualification, plus a moderation
 * status.
 */
package today.kixx.presentation.model;

import java.util.List;

public class LeagueNewsModel {

    public int id;
    public long publicatedAt;
    public String title;
    public String source;
    public String content;
    public String link;
    public String language;
    public List<FantasyPlayerModel> players;
    public int transfer;
    public int active;
    public int injury;
    public int possibleInjOrDsq;
    public int disqualification;
    public long createdAt;
    public int statusModeration;
}
