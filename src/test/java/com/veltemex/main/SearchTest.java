/*
 * Drives the search screen directly: each test launches it fresh, and searchFor types a keyword,
 * taps the search button and waits for the list. In every check here the adapter holds one footer
 * row beyond the results, so awaitItems compares the count with items + 1; four matches make five.
 * Tests cover matches, the empty view, paging to the end, refresh with the last searched keyword,
 * opening a result and back.
 */
package com.veltemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.Taps;
import com.veltemex.start.Screens;
import com.veltemex.view.article.ArticleDetailActivity;
import com.veltemex.view.main.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Searching articles: results, nothing found, more pages, refresh, opening one, back. */
public class SearchTest extends AppTestCase {

    private Activity search;
    /**
     * Set in openSearch before each test, together with search.
     */
    private RecyclerView results;

    @Before
    public void openSearch() {
        search = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        results = search.findViewById(R.id.rv_search);
    }

    private void searchFor(String keyword, int items) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        Taps.tap(search, "搜索");
        awaitItems(items);
    }

    private void awaitItems(int items) {
        // Waits up to 5 s, then asserts so that a timeout fails showing both counts.
        Screens.settleUntil(() -> results.getAdapter().getItemCount() == items + 1, 5000);
        assertEquals(items + 1, results.getAdapter().getItemCount());
    }

    private boolean shows(String text) {
        return Taps.find(results, text) != null;
    }

    @Test
    public void searchShowsMatchesOrNothingFoundAndOpensAResult() {
        EditText field = search.findViewById(R.id.et_search);
        field.setText("宝宝");
        // The keyboard's search action starts a search just as the button does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitItems(4);
        assertTrue(shows("宝宝长牙期护理"));
        assertFalse(shows("教育金保险规划"));
        results.scrollBy(0, 100000);
        assertTrue(shows("没有更多了"));

        // No match leaves only the footer, and the empty view shows its message.
        searchFor("火星", 0);
        assertTrue(search.findViewById(R.id.empty_view).isShown());
        assertTrue(search.findViewById(R.id.tv_empty).isShown());
        assertTrue(shows("暂无数据"));

        searchFor("长牙", 1);
        assertFalse(search.findViewById(R.id.empty_view).isShown());
        Taps.tap(results, "宝宝长牙期护理");
        Intent article = Screens.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("11", article.getStringExtra("articleId"));

        search.findViewById(R.id.iv_left).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchLoadsMoreToTheEndAndRefreshesWithTheSameKeyword() {
        // An empty keyword lists all articles: ten on the first page, twelve in all.
        searchFor("", 10);
        results.scrollBy(0, 100000);
        // The footer shows its loading text while the second page is fetched.
        assertTrue(shows("正在加载…"));
        awaitItems(12);
        results.scrollBy(0, 100000);
        Screens.settle(100);
        assertTrue(shows("没有更多了"));

        ((EditText) search.findViewById(R.id.et_search)).setText("宝宝");
        // The field now holds a new keyword, yet refresh repeats the last search with the empty
        // keyword, giving ten items that include an article without that word.
        results.scrollBy(0, -100000);
        Taps.pullDown(search.findViewById(R.id.ptr_frame_layout));
        awaitItems(10);
        assertTrue(shows("教育金保险规划"));
    }
}
