/*
 * Contract for sending a feedback message with an email, subject and text, plus one more string
 * argument, and getting back a wrapped Feedback.
 */
package today.kixx.domain.repository;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Feedback;

public interface FeedbackRepository {
  Observable<ApiResponse<Feedback>> feedback(String email, String duserag, String subject, String message);
}
