// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): the library is not
// served by the registry here. The error a failed call hands to its Callback.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
