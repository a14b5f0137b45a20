/*
 * Holds a status code and a message together with a User.
 */
package today.kixx.domain;

/**
 * Entity
 */
public class ChangeUser {
    public int status;
    public String message;
    public User user;
}
