package com.veltemex.start;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches the launcher activity as the system does and follows each screen the app starts next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
        Intent intent = Screens.launcherIntent();
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Activity activity = Screens.launch(intent);
            // a screen that moves on by itself (the splash, after its two seconds) starts the next
            intent = Screens.awaitNextStarted(3000);
            System.out.print(Screens.describe(activity));
        }
    }
}
