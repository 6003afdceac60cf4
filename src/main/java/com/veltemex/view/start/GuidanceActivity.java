/*
 * Shows a four-page swipeable introduction with a row of indicator views that follows the current
 * page. onCreate fills pageIds with 1 to 4, and the adapter's constructor turns each id into a
 * GuidanceFragment held in the activity's fragments list. A page-change listener marks the
 * indicator at the selected position as selected and clears the rest. Indicators are added last,
 * one per page id, so their count matches the page count.
 */
package com.veltemex.view.start;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityGuidanceBinding;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity {

    private ActivityGuidanceBinding binding;
    /**
     * Ids handed to GuidanceFragment.newInstance; their count also sets how many indicator views
     * are added.
     */
    private List<Integer> pageIds = new ArrayList<>();
    /**
     * Filled by GuidancePagerAdapter's constructor, which appends one fragment per id each time an
     * adapter is built.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guidance);
        pageIds.add(1);
        pageIds.add(2);
        pageIds.add(3);
        pageIds.add(4);
        // The adapter constructor reads pageIds, so the ids must be added before this line or
        // fragments stays empty and getCount returns 0.
        GuidancePagerAdapter adapter = new GuidancePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // With four pages, keeping three on each side of the current one keeps every page alive
        // after it is first created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 2 with four indicators selects child 2 and deselects
                // children 0, 1 and 3.
                for (int i = 0; i < binding.guidanceIndicator.getChildCount(); i++) {
                    if (i == position) {
                        binding.guidanceIndicator.getChildAt(i).setSelected(true);
                    } else {
                        binding.guidanceIndicator.getChildAt(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addIndicators(pageIds.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void addIndicators(int size) {
        for (int i = 0; i < size; i++) {
            View v = createIndicatorView();
            binding.guidanceIndicator.addView(v);
        }
        // No page change is reported for the starting page, so the first indicator is selected
        // directly; size must be at least one since child 0 is dereferenced.
        binding.guidanceIndicator.getChildAt(0).setSelected(true);
    }

    private View createIndicatorView() {
        // Inflated without a parent, so the layout root's own layout parameters are not applied;
        // addView gives it the container's defaults.
        return LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator, null);
    }

    private class GuidancePagerAdapter extends FragmentPagerAdapter {

        public GuidancePagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < pageIds.size(); i++) {
                fragments.add(GuidanceFragment.newInstance(pageIds.get(i)));
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment prebuilt for this position; FragmentPagerAdapter asks for it
            // only when it holds no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
