/*
 * A collection of templates with id, title and description, plus the inherited logicType.
 */
package today.kixx.presentation.model;

import java.util.List;

public class CollectionModel extends BaseCollectionModel{
    public int id;
    public String title;
    public String description;
    public List<TemplateModel> templates;
}
