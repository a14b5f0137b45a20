/*
 * Delivers a public profile model, or fails with an error message.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.PublicProfileModel;

public interface PublicProfileView {
    void onPublicInfo(PublicProfileModel publicProfileModel);

    void onError(String error);
}
