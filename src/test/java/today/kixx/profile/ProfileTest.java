package today.kixx.profile;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.ProfileActivity;

public class ProfileTest extends KixxTest {
    static void dump(View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " id=" + safeName(v) : "") + " vis=" + v.getVisibility();
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); } }

    @Test
    public void explore() {
        signIn();
        for (int tab = 0; tab < 5; tab++) {
            ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("to_open_tab", tab)).setup().get();
            ViewPager pager = a.findViewById(R.id.pager);
            long end = System.currentTimeMillis() + 3000;
            try { await(() -> System.currentTimeMillis() > end); } catch (Throwable t) {}
            System.out.println("===== TAB " + tab);
            dump(a.getWindow().getDecorView(), "");
        }
    }
}
