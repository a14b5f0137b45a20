package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class Template {
    /** Код шаблона */
    public int id;
    /** Код (если нужен) */
    public String code;
    /** Дата создания шаблона */
    public long createdAt;
    /** Тип шаблона */
    public int type;
    /** Описание шаблона */
    public String description;
    /** 1 - можно по нескольку раз получать шаблон, 0 - нельзя */
    public int repeatable;
    /** 0 - для показа везде, 1 - не показывать нигде*/
    public int hidden;
    /** Картинка для стикера */
    public String image;
    /** Картинка для шаринга предмета */
    public String shareImage;
    /** Заголовок стикера, который показывается в UI*/
    public String title;
    /** Награды, получаемые по шаблону */
    public List<Reward> rewards;
}
