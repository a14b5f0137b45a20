package today.kixx.presentation.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The league screen's tab pages. Pages are added in tab order and page i takes the i-th title,
 * so the title array must hold at least as many titles as pages are added.
 */
public class LeagueFragmentPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments = new ArrayList<>();

    public LeagueFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
