/*
 * Converts an API response that holds a list of collections into domain objects by walking down
 * three levels: collections, then each collection's templates, then each template's rewards. The
 * response's errors are copied across as they are. Each level copies plain fields one by one and
 * hands its nested list to the next level's list method. Only the top-level result is checked for
 * null; the nested template and reward lists are iterated directly.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.CollectionEntity;
import today.kixx.data.entity.RewardEntity;
import today.kixx.data.entity.TemplateEntity;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Collection;
import today.kixx.domain.Reward;
import today.kixx.domain.Template;

public class CollectionEntityDataMapper {

    public ApiResponse<List<Collection>> transform(
            ApiResponse<List<CollectionEntity>> collectionEntitiesApiResponse) {
        ApiResponse<List<Collection>> apiResponse = new ApiResponse<>();
        // When the response has no result, the domain response is left without one rather than
        // getting an empty list.
        if (collectionEntitiesApiResponse.getResult() != null) {
            apiResponse.setResult(transformCollections(collectionEntitiesApiResponse.getResult()));
        }
        apiResponse.setErrors(collectionEntitiesApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * This expects a non-null list. A for-each over null throws NullPointerException, so a
     * response without a result is not passed here.
     */
    private List<Collection> transformCollections(List<CollectionEntity> collectionEntities) {
        List<Collection> collections = new ArrayList<>();
        for (CollectionEntity collectionEntity : collectionEntities) {
            collections.add(transformCollection(collectionEntity));
        }
        return collections;
    }

    /**
     * Scalar fields are copied by reference and only the template list is rebuilt, so the entity's
     * templates list must be non-null.
     */
    private Collection transformCollection(CollectionEntity collectionEntity) {
        Collection collection = new Collection();
        collection.id = collectionEntity.id;
        collection.title = collectionEntity.title;
        collection.description = collectionEntity.description;
        collection.templates = transformTemplates(collectionEntity.templates);
        return collection;
    }

    /**
     * Expects a non-null list, because iterating a null list throws NullPointerException; an empty
     * list gives an empty result.
     */
    private List<Template> transformTemplates(List<TemplateEntity> templateEntities) {
        List<Template> templates = new ArrayList<>();
        for (TemplateEntity templateEntity : templateEntities) {
            templates.add(transformTemplate(templateEntity));
        }
        return templates;
    }

    private Template transformTemplate(TemplateEntity templateEntity) {
        Template template = new Template();
        template.id = templateEntity.id;
        template.code = templateEntity.code;
        template.title = templateEntity.title;
        template.description = templateEntity.description;
        template.createdAt = templateEntity.createdAt;
        template.hidden = templateEntity.hidden;
        template.repeatable = templateEntity.repeatable;
        template.image = templateEntity.image;
        template.type = templateEntity.type;
        // Rewards are rebuilt the same way, so a template whose rewards list is null stops the
        // whole conversion with an exception.
        template.rewards = transformRewards(templateEntity.rewards);
        return template;
    }

    private List<Reward> transformRewards(List<RewardEntity> rewardEntities) {
        List<Reward> rewards = new ArrayList<>();
        for (RewardEntity rewardEntity : rewardEntities) {
            rewards.add(transformReward(rewardEntity));
        }
        return rewards;
    }

    /**
     * Leaf of the walk: reward fields are copied one to one and there is no nested list below this
     * level.
     */
    private Reward transformReward(RewardEntity rewardEntity) {
        Reward reward = new Reward();
        reward.id = rewardEntity.id;
        reward.userId = rewardEntity.userId;
        reward.templateId = rewardEntity.templateId;
        reward.createdAt = rewardEntity.createdAt;
        reward.month = rewardEntity.month;
        reward.year = rewardEntity.year;
        return reward;
    }
}
