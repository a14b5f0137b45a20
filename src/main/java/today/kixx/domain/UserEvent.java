/*
 * Public-field holder for one user event's money, experience, message, share text, image, team and
 * league.
 */
package today.kixx.domain;

import java.util.List;

public class UserEvent {

	public List<Money> money;
	public List<Money> realMoney;
	public FantasyTeam fantasyTeam;
	public String message;
	public List<Experience> experience;
	public String shareTitle;
	public String shareDescription;
	public String image;
	public League league;
}
