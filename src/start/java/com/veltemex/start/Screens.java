package com.veltemex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a user would: starts a screen from its intent, lets the main
 * thread and the network calls settle, and tells what the screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public static Activity launch(Intent intent) {
        Activity activity = open(intent).get();
        settle(300);
        return activity;
    }

    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Creates, starts and resumes the activity the intent names; its controller drives it on. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            setUpHost();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            opened.add(controller);
            return controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys, newest first, every screen opened here that is still alive, as the system does
     * when the app's process ends, so that none of them hears the next run's events.
     */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    private static Application setUpFor;
    private static Path storage;

    /**
     * Sets the host up once per app as a device is: one external storage for the whole run, with
     * the public folders (Download) inside it, since the app and FileProvider keep the paths they
     * first saw; unbinding a service does not call onServiceDisconnected, which a device calls
     * only when the service's process dies; and the manifest's services can be bound.
     */
    private static void setUpHost() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (setUpFor == app) {
            return;
        }
        setUpFor = app;
        if (storage == null) {
            storage = Environment.getExternalStoragePublicDirectory(null).toPath();
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        bindServices(app);
    }

    /**
     * Lets bindService reach the manifest's services as the system would (create, onBind, hand the
     * binder to the connection); Robolectric alone connects with a null binder.
     */
    @SuppressWarnings("unchecked")
    private static void bindServices(Application app) throws ClassNotFoundException {
        try {
            ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Service service = Robolectric.buildService(
                        (Class<? extends Service>) Class.forName(info.name)).create().get();
                ComponentName name = new ComponentName(app, info.name);
                shadowOf(app).setComponentNameAndServiceForBindService(name,
                        service.onBind(new Intent().setComponent(name)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent the system starts the app with: the manifest's launcher. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veltemex");
    }

    /** The next screen the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app starts within the given time (calls settling), or null. */
    public static Intent awaitNextStarted(long millis) {
        settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null, millis);
        return nextStarted();
    }

    /** Runs the main thread's work while background calls finish, for about the given time. */
    public static void settle(long millis) {
        settleUntil(() -> false, millis);
    }

    /** Runs the main thread's work until the condition holds or the time is up; tells which. */
    public static boolean settleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    /** The texts the user can see on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        } else if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            texts.add("[web] " + ((WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** One screen as the start prints it: the activity, then each visible text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        for (String text : texts(activity)) {
            out.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }
}
