/*
 * Builds presentation-layer CollectionModel objects from domain Collection entities, copying
 * fields one by one and descending the nesting Collection, Template, Reward. Each level pairs a
 * list method that loops with a single-item method that copies fields, so every output list keeps
 * the input's order and length. Nothing here checks for null, so the input list and every nested
 * templates and rewards list must be non-null.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.domain.Collection;
import today.kixx.domain.Reward;
import today.kixx.domain.Template;
import today.kixx.presentation.model.CollectionModel;
import today.kixx.presentation.model.RewardModel;
import today.kixx.presentation.model.TemplateModel;

public class CollectionModelDataMapper {

    /**
     * Public entry point. The for-each would throw NullPointerException on a null list, and an
     * empty list yields a new empty list.
     */
    public List<CollectionModel> transform(List<Collection> entities) {
        List<CollectionModel> collections = new ArrayList<>();
        for (Collection entity : entities) {
            collections.add(transformCollection(entity));
        }
        return collections;
    }

    private CollectionModel transformCollection(Collection entity) {
        CollectionModel collection = new CollectionModel();
        collection.id = entity.id;
        collection.title = entity.title;
        collection.description = entity.description;
        // The templates list is rebuilt as a new ArrayList of TemplateModel objects instead of
        // reusing the entity's list.
        collection.templates = transformTemplates(entity.templates);
        return collection;
    }

    private List<TemplateModel> transformTemplates(List<Template> entities) {
        List<TemplateModel> templates = new ArrayList<>();
        for (Template entity : entities) {
            templates.add(transformTemplate(entity));
        }
        return templates;
    }

    private TemplateModel transformTemplate(Template entity) {
        TemplateModel template = new TemplateModel();
        template.id = entity.id;
        template.code = entity.code;
        template.title = entity.title;
        template.description = entity.description;
        template.createdAt = entity.createdAt;
        template.hidden = entity.hidden;
        template.repeatable = entity.repeatable;
        template.image = entity.image;
        template.type = entity.type;
        template.shareImage = entity.shareImage;
        // Each template's rewards are mapped the same way, one RewardModel per Reward, so a
        // template with three rewards gets three models in the same order.
        template.rewards = transformRewards(entity.rewards);
        return template;
    }

    private List<RewardModel> transformRewards(List<Reward> entities) {
        List<RewardModel> rewards = new ArrayList<>();
        for (Reward entity : entities) {
            rewards.add(transformReward(entity));
        }
        return rewards;
    }

    /**
     * Leaf of the nesting: a reward has no nested lists, so this only copies its scalar fields.
     */
    private RewardModel transformReward(Reward entity) {
        RewardModel reward = new RewardModel();
        reward.id = entity.id;
        reward.userId = entity.userId;
        reward.templateId = entity.templateId;
        reward.createdAt = entity.createdAt;
        reward.month = entity.month;
        reward.year = entity.year;
        return reward;
    }

}
