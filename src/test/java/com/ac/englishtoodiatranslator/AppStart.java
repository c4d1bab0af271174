package com.ac.englishtoodiatranslator;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (see README): runs the app in its host as Android does, follows each activity that the
 * app starts, prints each screen's name and writes its screenshot under target/screens/.
 * Not part of the test run; started with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        for (int n = 1; screen != null; n++) {
            String name = screen.getClass().getSimpleName();
            AppHost.idle(1000);
            AppHost.screenshot(screen, new File("target/screens/" + n + "-" + name + ".png"));
            System.out.println("screen " + n + ": " + name);
            Intent next = AppHost.nextStarted(30000);
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(screen.getPackageName()))) {
                System.out.println("  the app asked the system for: " + next);
                next = AppHost.nextStarted(30000);
            }
            screen = next == null ? null : AppHost.start(next);
        }
    }
}
