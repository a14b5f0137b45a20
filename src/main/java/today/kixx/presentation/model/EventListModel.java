/*
 * Bundles lists of events, rewards, cancellations, licenses and collections with a stage and two
 * popup flags.
 */
package today.kixx.presentation.model;

import java.util.Collections;
import java.util.List;

public class EventListModel {

    public List<UserEventModel> eventList;
    public List<RewardModel> rewards;
    public List<CanceledModel> canceled;
    public List<LicenseModel> license;
    public List<CollectionModel> collections;
    public StageModel stage;
    public boolean popupRegistration;
    public boolean popupEmail;

    /**
     * Starts every list as an immutable empty list, so readers can iterate without null checks.
     * Calling add throws until a list is replaced.
     */
    public EventListModel() {
        this.eventList = Collections.emptyList();
        this.rewards = Collections.emptyList();
        this.canceled = Collections.emptyList();
        this.license = Collections.emptyList();
        this.collections = Collections.emptyList();
    }
}
