/*
 * Tells the server that the informer with a given id was hidden, and passes the server's reply to
 * an InformersView. setSendInformerHided sets the id on the case and executes it with a new
 * subscriber, whose onNext converts the response result with ModelUtils. Failures are only logged
 * and never reach the view. setView must be called before the reply arrives, because onNext uses
 * the view without a check.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Message;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.SendInformerHidedCase;
import today.kixx.presentation.mapper.EventsModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.InformersView;

public class SendInformerHidedPresenter {

    private final SendInformerHidedCase sendInformerHidedCase;

    public SendInformerHidedPresenter(SendInformerHidedCase setLastUpdateCase,
                                      EventsModelDataMapper eventsModelDataMapper) {
        this.sendInformerHidedCase = setLastUpdateCase;
    }

    public void destroy() {
    }

    private InformersView view;

    public void setView(InformersView view) {
        this.view = view;
    }

    public void setSendInformerHided(int id) {
        sendInformerHidedCase.setParams(id);
        sendInformerHidedCase.execute(new SendInformerHidedSubscriber());
    }

    private final class SendInformerHidedSubscriber extends DefaultSubscriber<ApiResponse<Message>> {

        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<Message> messageApiResponse) {
            // The errors list is not consulted; the result goes straight through ModelUtils to the
            // view.
            view.onSendInformerHided(ModelUtils.transform(messageApiResponse.getResult()));
        }
    }
}
