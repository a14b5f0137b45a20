package today.kixx.domain;

import java.util.List;

/**
 * Public profile
 */
public class PublicProfile {
    /**
     * A reduced view of a user. It has no email, money or bonus fields.
     */
    public int id;
    public String name;
    /** Avatar. */
    public String avatar;
    /** Цвет */
    public String color;
    /** Страна */
    public Country country;
    /** Любимый клуб */
    public Team favoriteClub;
    /** Уровень пользователя.*/
    public int level;
    /** Количество первых мест пользователя */
    public int wins;
    /** Достижения пользователя для отображения в публичном профиле. */
    public List<Achievement> achievements;
    /** Никнейм пользователя */
    public String nickName;
}
