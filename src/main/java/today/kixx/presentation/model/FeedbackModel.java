/*
 * Holds a single status string for feedback.
 */
package today.kixx.presentation.model;

public class FeedbackModel {

    public String status;
}
