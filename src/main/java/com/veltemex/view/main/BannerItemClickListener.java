/*
 * Click listener for banner pages: each click goes to VdsAgent.onClick first, then to the pager
 * adapter's onBannerClick, which opens the link of the banner on screen.
 */
package com.veltemex.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BannerItemClickListener implements View.OnClickListener {
    private final HomeBannerAdapter.BannerPagerAdapter pagerAdapter;

    BannerItemClickListener(HomeBannerAdapter.BannerPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        pagerAdapter.onBannerClick(view);
    }
}
