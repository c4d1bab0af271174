package com.ac.englishtoodiatranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** The host's part, as Android does it: launches the app's activities and lets its time run. */
public final class AppHost {
    private AppHost() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the launcher starts, in a process whose FileProvider has not yet read its roots. */
    public static Activity launch() {
        try {
            // FileProvider caches its roots statically, while the host gives each test a new data folder.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets up to ms of the app's time pass, until the app starts an activity; returns its intent or null. */
    public static Intent nextStarted(long ms) {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (long t = 0; t <= ms; t += 100) {
            Intent next = shadow.getNextStartedActivity();
            if (next != null) return next;
            idle(100);
        }
        return null;
    }

    /** Runs the main looper for ms of the app's time, giving background threads a moment too. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app started last, after letting up to ms of its time pass. */
    public static <T extends Activity> T follow(long ms) {
        Intent next = nextStarted(ms);
        if (next == null) throw new AssertionError("the app started no activity");
        return start(next);
    }

    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
