/*
 * Checks the policy list, a policy's detail screen and the jump to its product. Rows are read as
 * RecyclerView children, and statusLabel searches a row for its status image so the drawable's
 * resource can be compared. A detail screen is started from the intent a row click records.
 * Taps.tap presses a view by its text.
 */
package com.veltemex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltemex.Taps;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.policy.PolicyDetailActivity;
import com.veltemex.view.product.ProductDetailActivity;
import com.veltemex.view.user.MyPolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The user's policies, one policy's detail, and its product. */
public class PolicyTest extends AppTestCase {

    private Activity openPolicies() throws Exception {
        signIn("13800000001");
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyPolicyActivity.class));
    }

    /**
     * Depth-first search that returns the first ImageView met, the row itself included, or null if
     * there is none. The status label must therefore be the row's first image.
     */
    private static ImageView statusLabel(View row) {
        if (row instanceof ImageView) {
            return (ImageView) row;
        }
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            ImageView found = statusLabel(((ViewGroup) row).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsPoliciesWithPeriodAndStatus() throws Exception {
        Activity list = openPolicies();
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小蜜蜂少儿重疾险",
                "2024-01-01 至 2044-12-31", "全家意外险", "安心百万医疗险")));
        RecyclerView rows = list.findViewById(R.id.rv_my_policy);
        // The second row's label must come from policy_label_two, checked through the resource id
        // the drawable's shadow records.
        assertEquals(R.drawable.policy_label_two,
                shadowOf(statusLabel(rows.getChildAt(1)).getDrawable()).getCreatedFromResId());
        list.findViewById(R.id.iv_left).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void detailThatDidNotLoadOpensNoProduct() throws Exception {
        signIn("13800000001");
        // A policy id the backend does not know makes the load fail with the 保单不存在 toast.
        Activity screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PolicyDetailActivity.class)
                .putExtra("policyId", "PL-unknown"));
        assertEquals("保单不存在", ShadowToast.getTextOfLatestToast());
        // With no detail loaded there is no product to open, so the tap must start nothing.
        Taps.tap(screen, "查看产品详情");
        assertNull(Screens.nextStarted());
    }

    @Test
    public void rowOpensDetailWhichOpensProduct() throws Exception {
        RecyclerView rows = openPolicies().findViewById(R.id.rv_my_policy);
        // The first row is 小蜜蜂少儿重疾险, whose detail lists PL20240001 and links to product P1001.
        rows.getChildAt(0).performClick();
        Intent detail = Screens.nextStarted();
        assertEquals(PolicyDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Screens.launch(detail);
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("PL20240001", "小蜜蜂少儿重疾险",
                "王丽", "王小宝", "500000.00", "2024-01-01 至 2044-12-31")));
        Taps.tap(screen, "查看产品详情");
        Intent product = Screens.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product code comes from the loaded detail and is passed on as the productCode extra.
        assertEquals("P1001", product.getStringExtra("productCode"));
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
