/*
 * Holds one achievement with its tournament, share texts and timestamps. Instances sort by
 * createdAt through compareTo.
 */
package today.kixx.presentation.model;

public class AchievementModel implements Comparable{
    public int id;
    public int tournamentId;
    public int month;
    public int year;
    public int userId;
    public int format;
    public long createdAt;
    public TournamentModel tournament;
    public String title;
    public String shareTitle;
    public String shareDescription;
    public String shareImage;
    public String message;
    public String image;
    public String formatDate;

    @Override
    public int compareTo(Object o) {
        int result = 0;
        if (o instanceof AchievementModel) {
            AchievementModel tournament = (AchievementModel) o;

            result = Long.compare(createdAt, tournament.createdAt);
        }
        return result;
    }
}
