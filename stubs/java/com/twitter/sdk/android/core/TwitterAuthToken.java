// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): the library is not
// served by the registry here. The OAuth token and secret of a signed-in session.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String toString() {
        return "token=" + token + ",secret=" + secret;
    }
}
