package today.kixx.data.entity;

/**
 * Wraps one message string, read by Gson from the unannotated key message.
 */
public class MessageEntity {

    public String message;
}
