package today.kixx.presentation.mapper;

import today.kixx.domain.Message;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.MessageModel;

public class MessageModelDataMapper {

    /**
     * Transform a {@link Message} into an {@link MessageModel}.
     *
     * @param enterLeague Object to be transformed.
     * @return the transformed {@link MessageModel}.
     */
    public MessageModel transform(Message enterLeague) {
        // There is no null check here, so a null message gets whatever ModelUtils returns for
        // null.
        return ModelUtils.transform(enterLeague);
    }
}
