package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class User {
    public int id;
    public String name;
    /** Аватар пользователя. */
    public String avatar;
    /** Email */
    public String email;
    /** Цвет */
    public String color;
    /** Настройки уведомлений пользователя. */
    public int notification;
    /** Расширенные возможности для пользователей */
    public int advancedFeatures;
    /** Расширенные возможности для пользователей Android */
    public int advancedFeaturesAndroid;
    /** Язык */
    public String language;
    /** Страна */
    public Country country;
    /** Любимый клуб */
    public Team favoriteClub;
    /** Опыт пользователя */
    public int experience;
    /** Уровень пользователя, цифровое значение*/
    public int level;
    /** Опыт, необходимый для следующего уровня.*/
    public int experienceNextLevel;
    /** Опыт, с которого начинается нынешний уровень.*/
    public int experiencePrevLevel;
    /** Опыт, который получил пользователь за прошедшую неделю */
    public int xpLastWeek;
    /** Лицензия пользователя */
    public License license;
    /** Следующая лицензия пользователя */
    public License nextLicense;
    /** Количество первых мест пользователя */
    public int wins;
    /** Достижения пользователя для отображения в публичном профиле. */
    public List<Achievement> achievements;
    /** Минимальная сумма вывода средств */
    public float minimalWithdrawalAmount;
    /** Никнейм пользователя */
    public String nickName;
    /** Минимальная сумма пополнения*/
    public float minimumDeposit;
    /** Количество реальных денег на счету пользователя */
    public float money;
    /** Информация об активном бонусе пользователя */
    public Bonus bonus;

    /**
     * Статус активности пользователя.
     */
    public int active;
    /**
     * Возможность играть.
     */
    public int opportunityToPlay;
    /**
     * cash is an int while money is a float; nothing here keeps the two in step.
     */
    public int cash;
    /** Количество команд пользователя */
    public int countTeams;

    /**
     * Информация о выводе средств.
     */
    public int withdrawal;
    public int withdrawalLimit;
    public int atStake;
    /** Constructor.
     * @param id id user.
     */
    public User(int id) {
        // Only id is set. country, favoriteClub, license, nextLicense, bonus and achievements stay
        // null until assigned. Flags such as active and opportunityToPlay are ints, not booleans.
        this.id = id;
    }
}
