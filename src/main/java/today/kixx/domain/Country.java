package today.kixx.domain;

/**
 * Страна
 */
public class Country {

    /** Код страны*/
    public int id;

    /**Код страны ISO2*/
    public String iso2;

    /** Название страны*/
    public String name;

    /** Флаг - ссылка на изображение с флагом*/
    public String flag;

    /**Официальное название страны на английском языке*/
    public String officialNameEn;
}
