/*
 * Plain holder for another user's public profile, linking nested country, favorite club and
 * achievement models.
 */
package today.kixx.presentation.model;

import java.util.List;

public class PublicProfileModel {

    public int id;
    public String nickName;
    public String name;
    public int level;
    public int wins;
    public String avatar;
    public CountryModel country;
    public String color;
    public TeamModel favoriteClub;
    public List<AchievementModel> achievements;

}
