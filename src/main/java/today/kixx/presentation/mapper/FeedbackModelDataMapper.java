package today.kixx.presentation.mapper;

import today.kixx.domain.Feedback;
import today.kixx.presentation.model.FeedbackModel;

public class FeedbackModelDataMapper {

    /**
     * Transform a {@link Feedback} into an {@link FeedbackModel}.
     *
     * @param status Object to be transformed.
     * @return {@link FeedbackModel} built from the given {@link Feedback}.
     * @throws IllegalArgumentException if {@code status} is null.
     */
    public FeedbackModel transform(Feedback status) {
        // Unlike the other mappers, a null input throws instead of mapping to null. Only status is
        // copied.
        if (status == null) {
            throw new IllegalArgumentException("Cannot transformResults a null value");
        }
        FeedbackModel model = new FeedbackModel();
        model.status = status.status;
        return model;
    }

}
