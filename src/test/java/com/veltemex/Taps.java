package com.veltemex;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import com.veltemex.start.Screens;

/** The user's path into the app: the launcher, and taps on what the screen shows. */
public final class Taps {

    private Taps() {
    }

    /** A finger pulls the view down far and lets go, as for pull-to-refresh. */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
            {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}};
        for (int[] move : moves) {
            MotionEvent event = MotionEvent.obtain(t, t += 50, move[0], x, move[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Launches the launcher activity as the system does and opens the screen it starts. */
    public static Activity fromLauncher() {
        Screens.launch(Screens.launcherIntent());
        return Screens.launch(awaitNext());
    }

    /** Taps the shown text (or icon description): the click goes to the nearest clickable view holding it. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            ArrayList<View> described = new ArrayList<>();
            root.findViewsWithText(described, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            view = described.isEmpty() ? null : described.get(0);
        }
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the app starts within a few seconds (network calls settling), or null. */
    public static Intent awaitNext() {
        return Screens.awaitNextStarted(5000);
    }

    /** The class name of the next screen the app starts within a few seconds, or null. */
    public static String next() {
        Intent intent = awaitNext();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
