/*
 * A ViewPager adapter with four pages, each a fresh inflation of viepager_items with no report
 * data filled in. Pages are added to the container when created and removed when destroyed, and
 * the adapter saves and restores no state.
 */
package com.valravel.ui.fragment.businessFragment.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valravel.R;
import com.valravel.common.data.Global;
import com.valravel.ui.fragment.businessFragment.BusinessFragment;

public class BusinessPagerAdapter extends PagerAdapter {
    private final String TAG = "BusinessPagerAdapter";
    private Context context;

    private LayoutInflater inflater;

    public BusinessPagerAdapter(BusinessFragment fragment) {
        // Takes its inflater from the fragment's activity, so the fragment must be attached when
        // this adapter is constructed.
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.viepager_items, container, false);
        // The page view is added to the container at child index 0 and is also returned as the key
        // that isViewFromObject matches against.
        container.addView(imageLayout, 0);
        Global.setLogger(TAG, "instantiateItem: ");
        return imageLayout;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view itself, so an equality check is enough to pair a view with its
        // page.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        // Four pages, one more than the three that BusinessAdapter shows.
        return 4;
    }
}
