// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, identity): the library
// is not served by the registry here, and sign-in services are not rebuilt. Clicking the
// button signs in at once with a placeholder token, so the app's own part runs from its callback
// on (the app sends the token and secret to its server's Twitter sign-in).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    /** The placeholder credentials every stand-in sign-in delivers. */
    public static final String PLACEHOLDER_TOKEN = "twitter-placeholder-token";
    public static final String PLACEHOLDER_SECRET = "twitter-placeholder-secret";

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    TwitterAuthToken token = new TwitterAuthToken(PLACEHOLDER_TOKEN, PLACEHOLDER_SECRET);
                    callback.success(new Result<>(new TwitterSession(token), null));
                }
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /** No sign-in screen is started by the stand-in, so no result is ever its own. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
