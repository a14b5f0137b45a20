/*
 * Plain record of one user's standing in a league: place, points, prize and real money.
 */
package today.kixx.presentation.model;

public class UserResultModel {

    public int userId;
    public int leagueId;
    public int prize;
    public int place;
    public int id;
    public int points;
    public UserModel user;
    public int realMoney;

}
