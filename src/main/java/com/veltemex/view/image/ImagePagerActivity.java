/*
 * Shows a swipeable, full-screen pager of images whose URLs arrive in the launching intent, with a
 * text indicator of the current page. onCreate reads the start index, image URLs and thumbnail
 * URLs, builds a FragmentStatePagerAdapter that creates one ImagePagerFragment per page, and keeps
 * the indicator in step through a page-change listener. The current page is saved on rotation and,
 * when present, restored in place of the intent index.
 */
package com.veltemex.view.image;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityImagePagerBinding;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_THUMBNAIL_URLS = "thumbnail_urls";
    public static final String EXTRA_FILE_FLAG = "file_flag";
    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    private ActivityImagePagerBinding binding;
    private boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, because the pager and the indicator are
        // both reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_pager);
        // Defaults to the first page when the caller sends no index.
        int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // Either list may be null if the extra is absent; the adapter then reports 0 pages.
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        ArrayList<String> thumbUrls = getIntent().getStringArrayListExtra(EXTRA_THUMBNAIL_URLS);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls, thumbUrls);
        binding.pager.setAdapter(mAdapter);
        // The first page is always labelled 1 here; a different start page is relabelled when
        // onPageSelected fires for setCurrentItem below.
        String indicatorText = getString(R.string.viewpager_indicator, 1, binding.pager.getAdapter().getCount());
        binding.tvIndicator.setText(indicatorText);
        // Registered before setCurrentItem so that jumping to a requested or restored page also
        // updates the indicator.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based but the label is 1-based: with 5 URLs, selecting position 2
                // passes 3 and 5 to the indicator string.
                String positionText = getString(R.string.viewpager_indicator, position + 1,
                        binding.pager.getAdapter().getCount());
                binding.tvIndicator.setText(positionText);
            }
        });
        // A saved position wins over the intent index, so after a configuration change the user
        // stays on the page they had reached.
        int currentItem = savedInstanceState != null ? savedInstanceState.getInt(STATE_POSITION_KEY) : pagerPosition;
        binding.pager.setCurrentItem(currentItem);
        // Keeps up to two pages on each side of the current one alive, so nearby images are not
        // rebuilt on every swipe.
        binding.pager.setOffscreenPageLimit(2);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt(STATE_POSITION_KEY, binding.pager.getCurrentItem());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds one fragment per URL on demand; the state adapter may destroy off-screen fragments
     * and keep only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> fileList;
        public ArrayList<String> thumbnailList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList, ArrayList<String> thumbnailFileList) {
            super(fm);
            this.fileList = fileList;
            this.thumbnailList = thumbnailFileList;
        }

        @Override
        public int getCount() {
            // A null URL list gives an empty pager rather than a crash.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Indexes both lists with the same position, so the thumbnail list must be at least as
            // long as the URL list.
            return ImagePagerFragment.newInstance(fileList.get(position), thumbnailList.get(position));
        }
    }
}
