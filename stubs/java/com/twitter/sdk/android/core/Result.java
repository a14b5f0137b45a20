// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): the library is not
// served by the registry here. What a successful call hands to its Callback.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
