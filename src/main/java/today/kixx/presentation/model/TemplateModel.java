/*
 * Describes a template, extending BaseCollectionModel, together with the rewards granted from it.
 * hidden and repeatable are stored as ints.
 */
package today.kixx.presentation.model;

import java.util.List;

public class TemplateModel extends BaseCollectionModel {

    public int id;
    public int type;
    public String title;
    public String description;
    public String image;
    public String code;
    public int hidden;
    public int repeatable;
    public String shareImage;
    public long createdAt;

    public List<RewardModel> rewards;

}
