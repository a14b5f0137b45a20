/*
 * Callbacks that deliver a list of achievements together with an integer access level, or an error
 * message string.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.AchievementModel;

public interface AchievementsView {
    void onAchievementList(List<AchievementModel> list, int accessLevel);

    void onError(String error);
}
