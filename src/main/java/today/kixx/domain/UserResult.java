/*
 * Public-field holder for one user's league standing: place, points, prize, real money and the
 * user.
 */
package today.kixx.domain;

public class UserResult {

	public int id;
	public int userId;
	public int realMoney;
	public int prize;
	public int place;
	public int points;
	public int leagueId;
	public User user;

}
