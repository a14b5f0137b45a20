// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): the library is not
// served by the registry here. The callback a sign-in result is delivered to.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
