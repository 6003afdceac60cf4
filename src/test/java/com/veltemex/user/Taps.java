package com.veltemex.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;

/** Taps what a user sees by its text (or content description), as the touch would land. */
final class Taps {

    private Taps() {
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view under root showing exactly this text, or the clickable row holding it. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            boolean exact = text.equals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && text.equals(((TextView) view).getText().toString());
            if (exact && view.isShown()) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    ViewParent parent = target.getParent();
                    target = (View) parent;
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no visible \"" + text + "\"");
    }
}
