/*
 * Pager adapter that builds a fresh earnings fragment for each requested position and labels the
 * tabs from the titles array; the page count is the array's length.
 */
package com.valravel.ui.activity.earnings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valravel.ui.activity.earnings.fragments.dailyFragment.DailyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.monthlyFragment.MonthlyEarningFragment;
import com.valravel.ui.activity.earnings.fragments.weeklyFragment.WeeklyEarningFragment;

/**
 * The three earnings pages: daily, weekly and monthly, titled in that order by titles.
 */
public class EarningsPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public EarningsPagerAdapter(FragmentManager fragmentManager, String[] titles) {
        // With this behavior only the visible page is resumed and the others are held at started,
        // so a page's onResume runs only when it is shown.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DailyEarningFragment();
            case 1:
                return new WeeklyEarningFragment();
            // Any position past 1 yields the monthly page, so a titles array longer than three
            // would show repeated monthly pages.
            default:
                return new MonthlyEarningFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if position falls outside the array; getCount keeps the pager within it.
        return titles[position];
    }
}
