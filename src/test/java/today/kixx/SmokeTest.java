package today.kixx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import today.kixx.presentation.view.activities.SplashActivity;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Robolectric.buildActivity(SplashActivity.class).setup();
    }
}
