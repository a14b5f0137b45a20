// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): the library is not
// served by the registry here, and sign-in services are not rebuilt. Only the members
// the app calls.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    /** Nothing to set up: the stand-in talks to no service. */
    public static void initialize(Context context) {
    }
}
