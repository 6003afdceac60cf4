/*
 * Checks the home tab of the main screen as user BOB. openHome returns once a known article title
 * shows, which means the first page has arrived. The feed then holds a banner row, ten articles
 * and a footer. One load-more brings it to twelve articles, and pull-to-refresh returns it to ten.
 * Other tests empty the backend's banner list, or follow taps on a banner, an article, the add
 * icon and the search box to the screens they start.
 */
package com.veltemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltemex.R;
import com.veltemex.Taps;
import com.veltemex.start.Screens;
import com.veltemex.view.OperationalActivity;
import com.veltemex.view.article.ArticleAddActivity;
import com.veltemex.view.article.ArticleDetailActivity;
import com.veltemex.view.main.SearchActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home tab: banners then the article feed, more pages, refresh and its entry points. */
public class HomeTest extends MainScreenCase {

    private Activity openHome() throws Exception {
        Activity main = openMain(BOB);
        Screens.settleUntil(() -> shows(main, 0, "教育金保险规划"), 5000);
        return main;
    }

    @Test
    public void homeShowsBannersThenArticlesLoadsMoreToTheEndAndRefreshes() throws Exception {
        Activity main = openHome();
        RecyclerView feed = tab(main, 0).findViewById(R.id.rv_home);
        assertTrue(feed.getChildAt(0).findViewById(R.id.view_pager) instanceof ViewPager);
        assertTrue(shows(main, 0, "Alice Wang"));
        // Banner row, ten articles and a footer: 12 items.
        assertEquals(1 + 10 + 1, feed.getAdapter().getItemCount());

        // Scrolling far past the end asks for the next page, which brings two more articles, 1 +
        // 12 + 1 = 14 items.
        feed.scrollBy(0, 100000);
        Screens.settleUntil(() -> feed.getAdapter().getItemCount() == 1 + 12 + 1, 5000);
        // A second scroll at the end loads nothing more; the last article and the end footer are
        // shown.
        feed.scrollBy(0, 100000);
        Screens.settle(100);
        assertTrue(shows(main, 0, "宝宝第一次发烧怎么办"));
        assertTrue(shows(main, 0, "没有更多了"));

        feed.scrollBy(0, -100000);
        // pullDown drags from y 10 through 60 to 1200, then refresh reloads only the first page,
        // back to 12 items.
        Taps.pullDown(tab(main, 0).findViewById(R.id.ptr_frame_layout));
        Screens.settleUntil(() -> feed.getAdapter().getItemCount() == 1 + 10 + 1, 5000);
        assertEquals(1 + 10 + 1, feed.getAdapter().getItemCount());
    }

    @Test
    public void homeWithoutBannersStillListsArticles() throws Exception {
        // With no banners the banner row is left out: ten articles and the footer.
        ReflectionHelpers.<List<?>>getField(server, "banners").clear(); // the stand-in has none
        Activity main = openHome();
        RecyclerView feed = tab(main, 0).findViewById(R.id.rv_home);
        assertEquals(10 + 1, feed.getAdapter().getItemCount());
    }

    @Test
    public void homeOpensBannersArticlesWritingAndSearch() throws Exception {
        Activity main = openHome();
        View home = tab(main, 0);
        ViewPager banners = home.findViewById(R.id.rv_home).findViewById(R.id.view_pager);
        // Selecting item 3 then tapping opens that banner's page with its URL and title; the same
        // tap at item 5 starts nothing.
        banners.setCurrentItem(3);
        Screens.settle(100);
        banners.getChildAt(0).performClick();
        Intent banner = Screens.nextStarted();
        assertEquals(OperationalActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://share.example/#/join", banner.getStringExtra("bannerUrl"));
        assertEquals("成为分享达人", banner.getStringExtra("bannerTitle"));
        banners.setCurrentItem(5);
        Screens.settle(100);
        banners.getChildAt(0).performClick();
        assertNull(Screens.nextStarted());

        Taps.tap(home, "教育金保险规划");
        Intent article = Screens.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article id travels as a string extra.
        assertEquals("12", article.getStringExtra("articleId"));
        home.findViewById(R.id.iv_add).performClick();
        assertEquals(ArticleAddActivity.class.getName(), started());
        Taps.tap(home, "搜索文章");
        assertEquals(SearchActivity.class.getName(), started());
    }
}
