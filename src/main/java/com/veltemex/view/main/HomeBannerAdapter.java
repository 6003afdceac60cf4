/*
 * Adapts a multi-type RecyclerView list whose banner row holds a ViewPager that loops through the
 * banner list and turns by itself every three seconds. setBanners stores the list and its size,
 * and binding the banner row gives the pager a fresh BannerPagerAdapter and starts the timer. The
 * view holder stores the row's binding in the outer adapter, so the timer, the touch handling, the
 * page listener and the pager adapter all share that binding and currentPosition. Touching the
 * pager pauses the timer and lifting the finger restarts it, while finishUpdate and the timer move
 * the pager off the edge pages without animation.
 */
package com.veltemex.view.main;

import io.reactivex.Observable;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.common.ImageLoader;
import com.veltemex.databinding.HomeBannerBinding;
import com.veltemex.model.OperationalViewModel;
import com.github.markzhai.recyclerview.BindingViewHolder;
import com.github.markzhai.recyclerview.MultiTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Banner适配器
 * 通过给BannerPagerAdapter的count赋一个大的值，使ViewPager的内容实现无限轮播
 */
public class HomeBannerAdapter extends MultiTypeAdapter {
    private Context context;
    /**
     * Set by the BannerViewHolder constructor, not by binding; it stays null until a banner row is
     * created, and only the latest banner holder's binding is kept.
     */
    private HomeBannerBinding binding;

    private List<OperationalViewModel> banners;

    // 当前banner的位置
    private int currentPosition = 0;

    // ViewPager的的伪无限大小
    private final int loopCount = 100;

    // 实际轮播的个数
    private int bannerCount = 3;

    // 轮播定时器
    private Disposable autoScrollTimer;

    /**
     * 设置轮播数据
     */
    public void setBanners(List<OperationalViewModel> banners) {
        this.banners = banners;
        // bannerCount maps virtual pages to banners and sets the offscreen limit, so this must be
        // called before the banner row is bound.
        bannerCount = this.banners.size();
    }

    public HomeBannerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder vh = null;
        switch (viewType) {
            case HomeFragment.TYPE_BANNER:
                // The banner row uses BannerViewHolder so that its constructor can attach the
                // pager's touch and page listeners; other types use the base adapter's holder.
                vh = new BannerViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
                break;
            default:
                vh = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder vh, int position) {
        if (getItemViewType(position) == HomeFragment.TYPE_BANNER) {
            // A new pager adapter is made on each bind, reading the banners list as it is at that
            // moment.
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, banners);
            binding.viewPager.setAdapter(bannerPagerAdapter);
            // Keeps bannerCount pages on each side of the current page attached, so with 3 banners
            // up to 7 pages stay in the container.
            binding.viewPager.setOffscreenPageLimit(bannerCount);
            // With one banner, swiping is turned off here and startAutoScroll skips its timer, so
            // the single page stays still.
            if (bannerCount == 1) {
                binding.viewPager.setPagingEnabled(false);
            } else {
                binding.viewPager.setPagingEnabled(true);
            }

            // 开启自动轮播
            startAutoScroll();
            binding.executePendingBindings(); // 用于立即更新UI
        } else {
            super.onBindViewHolder(vh, position);
        }
    }

    /**
     * 开始自动轮播
     */
    public void startAutoScroll() {
        if (bannerCount != 1) {
            stopAutoScroll(); // 开启新的轮播前，先停止旧的
            // Ticks every 3 seconds on the main thread, so currentPosition and the pager are
            // changed from one thread; the Disposable is kept so stopAutoScroll and the touch
            // listener can cancel it.
            autoScrollTimer = Observable.interval(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        // The banner holder may not exist yet, and ticks before it does change
                        // nothing.
                        if (binding != null) {
                            // Steps one page ahead; with 3 banners, moving from page 4 to page 5
                            // shows banner 2. onPageSelected then overwrites currentPosition with
                            // the page actually shown.
                            currentPosition = (currentPosition + 1) % loopCount;

                            // 99 is the last virtual page (loopCount - 1). There it jumps without
                            // animation to the early page with the same banner, for example page 3
                            // with 3 banners.
                            if (currentPosition == loopCount - 1) {
                                binding.viewPager.setCurrentItem(bannerCount + currentPosition % bannerCount, false); // 设置viewpager展示的时候从正确的位置开始
                            } else {
                                binding.viewPager.setCurrentItem(currentPosition);
                            }
                        }
                    });
        }
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoScroll() {
        // Does nothing when no timer is running; the field is cleared so the next start builds a
        // fresh subscription.
        if (autoScrollTimer != null && !autoScrollTimer.isDisposed()) {
            autoScrollTimer.dispose();
            autoScrollTimer = null;
        }
    }

    public class BannerViewHolder extends BindingViewHolder {
        public BannerViewHolder(HomeBannerBinding binding) {
            super(binding);
            // Hands the row's binding to the outer adapter, where onBindViewHolder, the timer and
            // the pager adapter read it.
            HomeBannerAdapter.this.binding = binding;
            // Pauses auto-scrolling while a finger is down or moving, so the timer does not move
            // the page during a drag.
            HomeBannerAdapter.this.binding.viewPager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopAutoScroll(); // 按下和移动的时候停止自动轮播
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startAutoScroll(); // 抬起和取消的时候开启自动轮播
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the ViewPager still handles the
                // swipe itself.
                return false;
            });
            // Keeps currentPosition in step with swipes and jumps, so the next tick and
            // onBannerClick start from the page on screen.
            HomeBannerAdapter.this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // 每当有新页展示时记录当前位置
                    currentPosition = position;
                    int currentIndex = currentPosition % bannerCount + 1;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        public HomeBannerBinding getBinding() {
            return binding;
        }
    }

    /**
     * Banner PagerAdapter
     */
    class BannerPagerAdapter extends PagerAdapter {

        private List<OperationalViewModel> banners;
        private Context context;

        public BannerPagerAdapter(Context context, List<OperationalViewModel> banners) {
            this.context = context;
            this.banners = banners;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 计算实际的可用位置
            position = position % bannerCount;
            View contentView;
            // A new view is inflated for each page; virtual page 7 with 3 banners shows banner 1,
            // since 7 % 3 is 1.
            contentView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_item, container, false);

            ImageView bannerImage;
            bannerImage = contentView.findViewById(R.id.iv_banner);
            // A banner with an empty image URL keeps the layout's default image.
            if (banners.size() != 0) {
                if (!TextUtils.isEmpty(banners.get(position).getImageUrl())) {
                    ImageLoader.loadImage(context, banners.get(position).getImageUrl(), bannerImage);

                }
            }

            // All pages click through this adapter, and the banner opened depends on
            // currentPosition, not on which view was tapped.
            contentView.setOnClickListener(new BannerItemClickListener(this));
            // The view is added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(contentView);

            return contentView;
        }

        final void onBannerClick(View view) {
            if (banners.size() != 0) {
                // Maps the selected virtual page to a banner, for example page 5 with 3 banners
                // gives banner 2; a banner with an empty link URL opens nothing.
                if (!TextUtils.isEmpty(banners.get(currentPosition % bannerCount).getLinkUrl())) {
                    IntentNavigator.startOperationalActivity(context, banners.get(currentPosition % bannerCount).getLinkUrl(), banners.get(currentPosition % bannerCount).getTitle());
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, since the key is that view itself.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // 100 virtual pages cycle over the bannerCount real banners.
            return loopCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(ViewGroup parent) {
            // 保证实现无限轮播
            int position = binding.viewPager.getCurrentItem();
            // After each update the pager is moved off its two edge pages without animation, so
            // swiping never reaches an end. With 3 banners, page 0 jumps to page 3, and both show
            // banner 0; page 99 jumps to page 3 as well, since 99 also shows banner 0.
            if (position == 0) {
                position = bannerCount;
                binding.viewPager.setCurrentItem(position, false);
            } else if (position == loopCount - 1) {
                position = bannerCount + position % bannerCount;
                binding.viewPager.setCurrentItem(position, false);
            }
        }

    }
}
