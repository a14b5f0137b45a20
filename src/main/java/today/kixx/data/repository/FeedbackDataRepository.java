/*
 * Sends feedback made of a name, an email, a body and an attachment string through a store from
 * the injected factory, then converts the FeedbackEntity response into a Feedback domain response
 * with the mapper. The conversion is written as an anonymous Func1 instead of a lambda, but it is
 * the same single map step the other repositories here use.
 */
package today.kixx.data.repository;

import rx.Observable;
import rx.functions.Func1;

import today.kixx.data.entity.FeedbackEntity;
import today.kixx.data.entity.mapper.FeedbackEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.FeedbackDataStoreFactory;
import today.kixx.domain.Feedback;
import today.kixx.domain.repository.FeedbackRepository;

public class FeedbackDataRepository implements FeedbackRepository {

    private final FeedbackDataStoreFactory dataStoreFactory;
    private final FeedbackEntityDataMapper entityDataMapper;

    public FeedbackDataRepository(FeedbackDataStoreFactory dataStoreFactory, FeedbackEntityDataMapper entityDataMapper) {
        this.dataStoreFactory = dataStoreFactory;
        this.entityDataMapper = entityDataMapper;
    }

    @Override
    public Observable<ApiResponse<Feedback>> feedback(final String name, final String email, final String body, final String attachement) {
        // All four arguments go to the store unchanged and in the same order, so the store's
        // parameter order must match.
        return this.dataStoreFactory.create().feedback(name, email, body, attachement)
                .map(new Func1<ApiResponse<FeedbackEntity>, ApiResponse<Feedback>>() {
                    @Override
                    public ApiResponse<Feedback> call(ApiResponse<FeedbackEntity> feedbackEntityApiResponse) {
                        return entityDataMapper.transform(feedbackEntityApiResponse);
                    }
                });
    }
}
