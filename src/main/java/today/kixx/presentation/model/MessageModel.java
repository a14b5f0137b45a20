/*
 * Holds a single public message string, with no behavior of its own.
 */
package today.kixx.presentation.model;

public class MessageModel {

    public String message;

}
