package today.kixx.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.stub.api.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README start command: {@code mvn -B test -Dtest=StartApp}. Not a test (its name is outside
 * surefire's default includes). It starts the server stand-in on R.string.api_url's port, launches
 * the manifest's launcher activity under Robolectric, follows each activity it starts, prints each
 * screen's class and visible texts and saves a PNG of each under target/start/.
 *
 * <p>{@code -Dstart.as=} chooses who starts the app: {@code returning} (default: a user whose first
 * run is over and who is signed out, so the splash opens the sign-in screen), {@code new} (a
 * brand-new install: the splash opens the tour) or {@code signed-in} (user@example.com: the lobby).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final int MAX_SCREENS = 8;
    /** How long a screen may load before it is shown as it stands, when it starts nothing. */
    private static final long SETTLE_MS = 4000;

    @Test
    public void start() throws IOException {
        StubServer server = StubServer.start(8089);
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws IOException {
        App app = App.getInstance();
        KixxTest.asANewProcess(); // as on a device: the Facebook SDK's provider, the install-time permissions
        String as = System.getProperty("start.as", "returning");
        switch (as) {
            case "new":
                System.out.println("Starting as a brand-new install (first run).");
                break;
            case "signed-in":
                KixxTest.signIn();
                System.out.println("Starting signed in as " + KixxTest.EMAIL + ".");
                break;
            default:
                // As the app keeps it after a first sign-in (SPUtils.setFirstLogin), with no session.
                app.getPreference().setFirstLogin(true);
                System.out.println("Starting as a returning user whose first run is over, signed out"
                        + " (-Dstart.as=new for a brand-new install, -Dstart.as=signed-in for a session).");
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        launch.setClassName(app, launchers.get(0).activityInfo.name);

        File dir = new File("target/start");
        dir.mkdirs();
        Intent intent = launch;
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Activity activity = KixxTest.start(intent);
            Intent next = settle(activity);
            String name = activity.getClass().getSimpleName();
            System.out.println();
            System.out.println("== Screen " + n + ": " + activity.getClass().getName());
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) System.out.println("   [toast] " + toast);
            ShadowToast.reset();
            File png = new File(dir, String.format("%02d-%s.png", n, name));
            screenshot(activity, png);
            System.out.println("   screenshot: " + png.getPath());
            intent = next;
            if (next != null) {
                System.out.println("   starts " + next.getComponent().getClassName());
            }
        }
        System.out.println();
        System.out.println("The last screen started no other activity.");
    }

    /**
     * Runs the main looper (the app's requests deliver there from Rx's io threads) until the
     * activity starts another one or SETTLE_MS pass; returns the started intent, if any.
     */
    private static Intent settle(Activity activity) {
        // Counted in real sleeps: app code under Robolectric reads the looper's paused clock.
        for (long waited = 0; waited < SETTLE_MS; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /** The texts a user sees: shown text views with text, and the hints of empty fields. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        for (TextView tv : KixxTest.textViews(view)) {
            CharSequence text = tv.getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            } else if (tv instanceof EditText && tv.getHint() != null) {
                out.add("[" + tv.getHint() + "]");
            }
        }
        return out;
    }

    private static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
