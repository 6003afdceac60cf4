/*
 * Checks the baby details screen: the values shown, a gender chosen in a popup window, a birthday
 * set on a dialog's number wheels, and the saving of both. Each picker helper settles 1000 ms
 * after its choice so the save can finish. Persistence is proven by opening a fresh MyBabyActivity
 * and reading what it loads. Account 13800000002 starts with empty fields, and its first pick
 * creates the record.
 */
package com.veltemex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.user.MyBabyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The baby's details, shown, changed and saved on the stand-in. */
public class MyBabyTest extends AppTestCase {

    /**
     * Each call starts a new instance, so what it shows comes from a fresh load, not from an
     * earlier screen.
     */
    private Activity openBaby() {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyBabyActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a gender in the picker window, which dims the screen while it is open. */
    private static void pickGender(Activity baby, String label) {
        baby.findViewById(R.id.rl_baby_gender).performClick();
        // The application shadow keeps the most recently shown popup, which here is the gender
        // picker just opened.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // Alpha 0.4 while the window is open and 1 after the pick shows that the dimming is undone
        // when the window closes.
        assertEquals(0.4f, baby.getWindow().getAttributes().alpha, 0);
        ArrayList<View> found = new ArrayList<>();
        // Finds the option by its visible label and clicks the first match, so labels must be
        // unique within the window.
        window.getContentView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.settle(1000);
        assertEquals(1f, baby.getWindow().getAttributes().alpha, 0);
    }

    /** Turns the date wheels to the given day and confirms. */
    private static void pickBirthday(Activity baby, int year, int month, int day) {
        baby.findViewById(R.id.rl_baby_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // Values go to the NumberPickers in view-tree order, so the wheels must come as year,
        // month, day; a fourth wheel would index past this three-element array.
        int[] values = {year, month, day};
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(values[wheel++]);
            }
        }
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by the platform's OK string, resolved through the activity.
        picker.getWindow().getDecorView().findViewsWithText(ok,
                baby.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        Screens.settle(1000);
    }

    /**
     * Depth-first, parent before children, which fixes the wheel order that pickBirthday relies
     * on.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsBabyAndBackCloses() throws Exception {
        signIn("13800000001");
        Activity baby = openBaby();
        // Account 13800000001's stored values are shown, the date in the dashed form it loads in.
        assertEquals("女", text(baby, R.id.tv_baby_gender));
        assertEquals("2020-03-15", text(baby, R.id.tv_baby_birthday));
        baby.findViewById(R.id.iv_left).performClick();
        assertTrue(baby.isFinishing());
    }

    @Test
    public void changedGenderAndBirthdayAreSaved() throws Exception {
        signIn("13800000001");
        Activity baby = openBaby();
        pickGender(baby, "男");
        assertEquals("男", text(baby, R.id.tv_baby_gender));
        pickBirthday(baby, 2021, 7, 9);
        // Right after the pick the screen shows the date with dots (2021.07.09), while a reload
        // shows the dashed form (2021-07-09), so both are checked.
        assertEquals("2021.07.09", text(baby, R.id.tv_baby_birthday));
        Activity again = openBaby();
        assertEquals("男", text(again, R.id.tv_baby_gender));
        assertEquals("2021-07-09", text(again, R.id.tv_baby_birthday));
    }

    @Test
    public void noBabyYetGetsOneFromTheFirstChoice() throws Exception {
        signIn("13800000002");
        Activity baby = openBaby();
        // With no baby record, both fields stay empty.
        assertEquals("", text(baby, R.id.tv_baby_gender));
        assertEquals("", text(baby, R.id.tv_baby_birthday));
        pickGender(baby, "女");
        // A fresh screen showing 女 proves that the first choice created the record.
        assertEquals("女", text(openBaby(), R.id.tv_baby_gender));
    }
}
