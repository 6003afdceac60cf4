/*
 * Checks the list of the signed-in user's articles: its order and counters, the empty view, adding
 * an article from the header's right icon, and closing. The open helper signs in, launches
 * MyReleaseActivity and waits up to 5000 ms until more than one text is visible, taken as the list
 * having loaded. The helper does not assert that this wait succeeded.
 */
package com.veltemex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.article.ArticleAddActivity;
import com.veltemex.view.user.MyReleaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** My articles, a new one from the header, and back. */
public class MyReleaseTest extends AppTestCase {

    private Activity open(String phone) throws Exception {
        signIn(phone);
        Activity screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyReleaseActivity.class));
        Screens.settleUntil(() -> Screens.texts(screen).size() > 1, 5000);
        return screen;
    }

    @Test
    public void listsMyArticlesNewestFirstWithCountsOnlyWhenAudited() throws Exception {
        // The first eight texts are compared in order: the header, then each article's title and
        // time. The newer article shows no counters, while the older one shows 5, 0 and 1.
        List<String> texts = Screens.texts(open("13800000001"));
        assertEquals(Arrays.asList("我的发布", "我的育儿日记", "2024-04-13 09:00:00", // FAILED: no counts
                "教育金保险规划", "2024-04-12 09:00:00", "5", "0", "1"), texts.subList(0, 8));
    }

    @Test
    public void showsEmptyViewWithoutArticles() throws Exception {
        // Account 13900000009 has no articles, so the empty view's text is expected.
        assertTrue(Screens.texts(open("13900000009")).contains("暂无数据"));
    }

    @Test
    public void newArticleFromHeaderReloadsTheList() throws Exception {
        Activity screen = open("13800000002");
        screen.findViewById(R.id.iv_right).performClick();
        // The header icon only starts the add screen, which is then launched here from the
        // captured intent.
        Intent add = Screens.nextStarted();
        assertEquals(ArticleAddActivity.class.getName(), add.getComponent().getClassName());
        Activity adding = Screens.launch(add);
        ((EditText) adding.findViewById(R.id.et_title)).setText("新手爸爸笔记");
        ((EditText) adding.findViewById(R.id.et_content)).setText("第一天");
        // tv_right submits the article. The list screen is still alive and must reload, so that
        // the new title becomes the first text after the header.
        adding.findViewById(R.id.tv_right).performClick();
        assertTrue(Screens.settleUntil(() -> Screens.texts(screen).get(1).equals("新手爸爸笔记"), 5000));
    }

    @Test
    public void backCloses() throws Exception {
        Activity screen = open("13800000001");
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
