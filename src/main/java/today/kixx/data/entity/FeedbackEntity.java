/*
 * Carries a status string; with no annotation, Gson matches it to the JSON key "status".
 */
package today.kixx.data.entity;

public class FeedbackEntity {

    public String status;

    public FeedbackEntity() {
    }
}
