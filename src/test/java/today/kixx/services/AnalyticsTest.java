package today.kixx.services;

import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.presentation.view.activities.AuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Analytics: screens and events reported to both trackers. */
public class AnalyticsTest extends KixxTest {

    private static Tracker googleTracker() throws Exception {
        Field adapters = AnalyticsNew.class.getDeclaredField("adapters");
        adapters.setAccessible(true);
        for (Object adapter : (List<?>) adapters.get(null)) {
            for (Field field : adapter.getClass().getDeclaredFields()) {
                if (field.getType() == Tracker.class) {
                    field.setAccessible(true);
                    return (Tracker) field.get(adapter);
                }
            }
        }
        throw new AssertionError("no Google tracker among the adapters");
    }

    /**
     * The e-mail sign-in screen and a sign-in reach both trackers: Google gets the screen view and
     * the event, each followed by the user's properties; Yandex gets them as JSON with the
     * properties, which name the user once signed in.
     */
    @Test
    public void screensAndEventsReachBothTrackersWithUserProperties() throws Exception {
        AnalyticsNew.screen("warm-up"); // builds the adapters, whose tracker keeps the hits of earlier tests
        Tracker tracker = googleTracker();
        int before = tracker.getHits().size();
        int yandexBefore = YandexMetrica.getReportedEvents().size();

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        type(form, R.id.et_email, "money@example.com");
        type(form, R.id.et_password, PASSWORD);
        click(form.findViewById(R.id.btn_login));
        awaitStarted(auth);

        List<Map<String, String>> hits = tracker.getHits().subList(before, tracker.getHits().size());
        // The e-mail form's screen view and its properties, then the sign-in event and its properties.
        Map<String, String> screen = hits.get(hits.size() - 4);
        assertEquals("screenview", screen.get("t"));
        assertEquals("sign_in/mail", screen.get(Tracker.SCREEN_NAME));
        assertFalse(hits.get(hits.size() - 3).containsKey("cd2"));
        Map<String, String> event = hits.get(hits.size() - 2);
        assertEquals("event", event.get("t"));
        assertEquals("sign_in", event.get("ec"));
        assertEquals("mail", event.get("ea"));
        assertEquals("sign_in/mail", event.get("el"));
        Map<String, String> properties = hits.get(hits.size() - 1);
        assertEquals("2", properties.get("cd2"));
        assertEquals("1", properties.get("cd5"));

        List<YandexMetrica.Event> yandex = YandexMetrica.getReportedEvents();
        yandex = yandex.subList(yandexBefore, yandex.size());
        YandexMetrica.Event screenEvent = yandex.get(yandex.size() - 2);
        assertEquals("Screen", screenEvent.name);
        assertTrue(screenEvent.json, screenEvent.json.contains("\"screen_name\":{\"sign\":{\"in\":\"mail\"}}"));
        YandexMetrica.Event signIn = yandex.get(yandex.size() - 1);
        assertEquals("Event", signIn.name);
        assertTrue(signIn.json, signIn.json.contains("\"sign\":{\"in\":{\"mail\":\"success\"}}"));
        assertTrue(signIn.json, signIn.json.contains("\"user_id\":\"2\""));
        assertTrue(signIn.json, signIn.json.contains("\"canPay\":\"1\""));
    }
}
