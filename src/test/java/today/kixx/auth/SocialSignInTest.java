package today.kixx.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * VK, Facebook and Twitter sign-in from the sign-in screen. The services themselves are not
 * rebuilt: each test answers as the SDK does when its sign-in succeeds, and the app goes on from
 * the SDK's callback.
 */
public class SocialSignInTest extends KixxTest {

    /** The SDKs keep their signed-in token in static state, which outlives the test. */
    @After
    public void signOutOfServices() {
        LoginManager.getInstance().logOut();
        VKSdk.logout();
    }

    /**
     * The app reached the lobby signed in as the account the stand-in keeps for the token: the
     * same account the token signs in to when sent directly. The SDK's own sign-in screen, which
     * the test checked already, stays among the started activities until the lobby comes.
     */
    private static void assertSignedIn(AuthActivity auth, Observable<ApiResponse<UserEntity>> direct) {
        awaitStarted(auth, LeagueListActivity.class);
        assertEquals(direct.toBlocking().first().getResult().id, App.getInstance().getCurrentUser().id);
        assertEquals(App.getInstance().getCurrentUser().id, App.getInstance().getUserId());
    }

    @Test
    public void vk() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth.findViewById(R.id.btn_login_vk));
        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(VKServiceActivity.class.getName(), login.intent.getComponent().getClassName());

        // VKServiceActivity keeps the token it got and answers RESULT_OK.
        Map<String, String> params = new HashMap<>();
        params.put(VKAccessToken.ACCESS_TOKEN, "vk-token");
        params.put(VKAccessToken.USER_ID, "1001");
        params.put(VKAccessToken.EXPIRES_IN, "0");
        VKAccessToken.tokenFromParameters(params).save();
        shadowOf(auth).receiveResult(login.intent, Activity.RESULT_OK, new Intent());

        assertSignedIn(auth, api().authWithVk("vk-token"));
    }

    @Test
    public void facebook() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth.findViewById(R.id.bt_login_facebook));
        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());

        // FacebookActivity answers the login request it was given with a token result.
        Parcelable request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request")
                .getParcelable("request");
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "1002",
                Arrays.asList("public_profile", "user_friends"), null, AccessTokenSource.WEB_VIEW, null, null, null);
        // LoginClient.Result.createTokenResult, as the SDK's LoginClient makes it (package-private).
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result",
                (Parcelable) tokenResult.invoke(null, request, token));
        shadowOf(auth).receiveResult(login.intent, Activity.RESULT_OK, data);

        assertSignedIn(auth, api().authWithFacebook("fb-token"));
    }

    @Test
    public void twitter() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The stand-in button signs in at once and hands its session to the callback.
        click(auth.findViewById(R.id.btn_login_twitter));

        assertSignedIn(auth, api().authWithTwitter(TwitterLoginButton.PLACEHOLDER_SECRET, TwitterLoginButton.PLACEHOLDER_TOKEN));
    }
}
