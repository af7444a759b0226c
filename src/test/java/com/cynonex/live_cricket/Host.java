package com.cynonex.live_cricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alnera.utils.levelSheet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The host's part in tests: the feed server, the app's running task, and waiting for loads. */
public final class Host {

    private static FeedServer server;

    /** Serves stubs/feed, points levelSheet.url at it and marks the app's task running. */
    public static void start() throws Exception {
        if (server == null)
            server = new FeedServer(Paths.get("stubs/feed").toAbsolutePath().normalize());
        levelSheet.url = server.base();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SplashScreenActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    public static String base() {
        return server.base();
    }

    /** Runs the splash against the feed and returns the intent it started for ManuPage. */
    public static Intent menuIntent() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Idles the main looper until done holds; asynTask loads deliver there from their own thread. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
