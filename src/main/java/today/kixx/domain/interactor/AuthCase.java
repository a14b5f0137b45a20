/*
 * Builds a sign-in request for one of four methods. A setter records a method tag and its
 * credentials, and buildUseCaseObservable later reads that tag to pick the matching UserRepository
 * call.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class AuthCase extends UseCase {

    private final UserRepository userRepository;
    /**
     * Method tag read by buildUseCaseObservable. Any value other than auth, facebook or vk falls
     * through to the Twitter call, and that includes null when no setter ran.
     */
    private String type;
    private String login;
    private String password;
    /**
     * Used by the Facebook, VK and Twitter setters, each of which overwrites it. Fields set for an
     * earlier method are left as they were.
     */
    private String token;
    private String secret;

    public AuthCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return "auth".equals(type) ? userRepository.auth(login, password) :
            ("facebook".equals(type) ? userRepository.authWithFacebook(token) :
            ("vk".equals(type) ? userRepository.authWithVk(token) : userRepository.authWithTwitter(secret, token)));
    }

    public void setParams(String login, String password){
        this.type = "auth";
        this.login = login;
        this.password = password;
    }

    public void setFacebookParams(String token){
        this.type = "facebook";
        this.token = token;
    }

    public void setTwitterParams(String secret, String token){
        this.type = "twitter";
        this.token = token;
        this.secret = secret;
    }
    public void setVkParams(String token){
        this.type = "vk";
        this.token = token;
    }
}
