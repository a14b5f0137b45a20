/*
 * Lists the sign-in methods, each carrying the lowercase key used in sign analytics maps.
 */
package today.kixx.analytic.event.sign;

public enum SignEnum {
    MAIL("mail"),
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    VK("vk"),
    ;

    public final String type;
    SignEnum(String type) {
        this.type = type;
    }
}
