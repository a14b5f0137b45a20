/*
 * Plain record of one earned reward, tied to a template and a user, with its year, month and share
 * texts.
 */
package today.kixx.presentation.model;

public class RewardModel {

    public int id;
    public int templateId;
    public int userId;
    public int year;
    public int month;
    public long createdAt;
    public String shareTitle;
    public String shareDescription;
    public String shareImage;
    public TemplateModel template;

}
