/*
 * Runs the app once under Robolectric from a plain main method and saves screenshots along the
 * way. main runs the single start test through JUnitCore and exits with 0 or 1 by its result.
 * start brings up the launcher activity through AppHost and accepts the agreement dialog if it
 * shows. It then waits for MainActivity, switches to the home tab and then the me tab, and passes
 * each screen's decor view to png.
 */
package com.elbero.hta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elbero.hta.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: runs the app under Robolectric as Android would (the manifest's Application,
 * then its launcher activity) against the backend stand-in, does the host's part (grants the
 * permissions, taps "agree"), waits for MainActivity and writes a PNG of each screen it reaches to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final File OUT = new File("target/screens");

    public static void main(String[] args) {
        // Request.method runs just this test method with the class's Robolectric runner, so no
        // build tool's test task is needed.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(result.wasSuccessful() ? "Screens written to " + OUT.getAbsolutePath() : "Start failed");
        // System.exit ends the JVM even if app threads are still running, and its status reflects
        // the test result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + AppHost.backend());
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        OUT.mkdirs();
        // Taken from the package manager, so the first screen is whatever activity the manifest
        // marks as launcher.
        Intent launcher = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity welcome = AppHost.start(launcher);
        AppHost.idle();
        png(welcome.getWindow().getDecorView(), "1-welcome");
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The dialog is used only if the latest one is still showing, since the agreement may not
        // appear.
        if (agreement != null && agreement.isShowing()) {
            png(agreement.getWindow().getDecorView(), "2-agreement");
            agreement.findViewById(R.id.deletefriend_canle).performClick();
        }
        MainActivity main = AppHost.next(MainActivity.class, 10_000);
        // A real sleep gives work on other threads time to finish before idle runs the main-looper
        // tasks it posted.
        Thread.sleep(1500);
        AppHost.idle();
        png(main.getWindow().getDecorView(), "3-main-player");
        main.findViewById(R.id.index_bottom_bar_home).performClick();
        Thread.sleep(1500);
        AppHost.idle();
        png(main.getWindow().getDecorView(), "4-main-home");
        main.findViewById(R.id.index_bottom_bar_me).performClick();
        // The me tab may or may not start another activity; one is brought up only if the tap
        // started it, and its PNG is named after its class.
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        if (next != null) {
            Activity login = AppHost.start(next);
            AppHost.idle();
            png(login.getWindow().getDecorView(), "5-" + login.getClass().getSimpleName());
        }
    }

    private static void png(View view, String name) throws Exception {
        // A view that has not been laid out has zero size, so a 1080 by 1920 bitmap is used
        // instead.
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + name + ".png");
    }
}
