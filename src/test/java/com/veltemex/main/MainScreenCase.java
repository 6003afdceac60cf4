package com.veltemex.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.utils.SpUtils;
import com.veltemex.AppTestCase;
import com.veltemex.Taps;
import com.veltemex.start.Screens;
import com.veltemex.view.main.MainActivity;

/** Opens the main screen from the launcher as a signed-in user and reads its tabs. */
abstract class MainScreenCase extends AppTestCase {

    static final String ALICE = "13800000001";
    static final String BOB = "13800000002";

    Activity openMain(String phone) throws Exception {
        SpUtils.put("isFirst", true);
        signIn(phone);
        Activity main = Taps.fromLauncher();
        assertEquals(MainActivity.class, main.getClass());
        Screens.settle(500);
        return main;
    }

    /** The view of tab 0 (home), 1 (product) or 2 (mine). */
    static View tab(Activity main, int index) {
        return ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(index).getView();
    }

    static boolean shows(Activity main, int tab, String text) {
        return Taps.find(tab(main, tab), text) != null;
    }

    /** Taps a tab's label and waits until that tab shows the text. */
    static void select(Activity main, String label, int index, String shown) {
        Taps.tap(main, label);
        Screens.settleUntil(() -> shows(main, index, shown), 5000);
    }

    static String started() {
        return Screens.nextStarted().getComponent().getClassName();
    }
}
