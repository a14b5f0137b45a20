/*
 * Bundles what the user receives from one event: a message, share texts, the related team and
 * league, and lists of money, real money and experience entries.
 */
package today.kixx.presentation.model;

import java.util.Collections;
import java.util.List;

public class UserEventModel {

    public String message;
    public String shareTitle;
    public String shareDescription;
    public String image;
    public FantasyTeamModel fantasyTeam;
    public LeagueModel league;

    /**
     * These lists start as the shared immutable empty list, so reading or iterating them needs no
     * null check. Calling add on them throws UnsupportedOperationException unless the field is
     * replaced first.
     */
    public List<MoneyModel> money = Collections.emptyList();
    public List<MoneyModel> realMoney = Collections.emptyList();
    public List<ExperienceModel> experience = Collections.emptyList();
}
