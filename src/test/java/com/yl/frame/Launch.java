/*
 * Runs the Screen test through JUnitCore from a plain main method, so the app can be started,
 * drawn and inspected outside an ordinary test run. main optionally starts StandInServer, runs
 * Screen, prints each failure's trace and a one-line verdict, then exits with 0 or 1.
 * Screen.launch picks the activity from system properties: an intent action, a class name, or the
 * package's launch entry. It builds that activity under Robolectric with native graphics in a
 * fixed 360x640dp xhdpi configuration. It draws the decor view and any showing dialog into one
 * bitmap, saves it as PNG and prints every shown text.
 */
package com.yl.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.server.StandInServer;

/**
 * Starts the launcher activity under Robolectric; writes a PNG, prints the visible texts.
 * Options: -Dlaunch.activity=class, -Dlaunch.action=intent action, -Dlaunch.out=png path,
 * -Dlaunch.server starts the server stand-in on the proxy port the app's hosts are sent to.
 */
public class Launch {
    public static void main(String[] args) throws Exception {
        // Set before JUnitCore creates the Robolectric runner below, so the runner sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Only the property's presence is checked, so any value, even an empty one, starts the
        // server.
        if (System.getProperty("launch.server") != null) {
            StandInServer.startOnProxyPort();
        }
        // Screen carries its own @RunWith, so JUnitCore runs it under Robolectric.
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(result.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
        // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            String name = System.getProperty("launch.activity");
            String action = System.getProperty("launch.action");
            Intent intent;
            if (action != null) { // an activity by intent action, as OpenPageUtils starts the book screens
                intent = new Intent(action).setPackage(context.getPackageName());
                // If no activity in the package handles the action, resolveActivity returns null
                // and the run fails here.
                name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            } else if (name == null) { // the manifest's MAIN/LAUNCHER activity
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                name = intent.getComponent().getClassName();
            } else {
                intent = new Intent().setClassName(context, name);
            }
            // asSubclass throws ClassCastException when the named class is not an Activity, which
            // fails the run.
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Draining the main looper runs posted work, such as fragment commits and dialogs
            // shown from handlers, before the screen is drawn.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            // createBitmap throws when either size is 0, so the decor must already have been
            // measured and laid out by setup().
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            // getLatestDialog can return a dialog that was already dismissed, which is why
            // isShowing is checked next.
            Dialog dialog = ShadowDialog.getLatestDialog(); // a dialog is a window of its own, drawn over the screen
            View dialogDecor = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (dialogDecor != null) {
                // Alpha 0x99 (153 of 255, about 60%) black dims the drawn screen beneath the
                // dialog.
                canvas.drawColor(0x99000000);
                // Centres the dialog on the screen. For example, a 720-pixel-wide decor and a
                // 600-pixel dialog shift it by (720 - 600) / 2 = 60 pixels.
                canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
                dialogDecor.draw(canvas);
            }
            // The default path is relative to the working directory.
            File png = new File(System.getProperty("launch.out", "target/launch/screen.png"));
            // getAbsoluteFile makes getParentFile non-null even for a bare file name, and mkdirs
            // creates the missing folders.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("activity: " + cls.getName());
            System.out.println("screenshot: " + png.getPath());
            printTexts(decor);
            if (dialogDecor != null) {
                System.out.println("dialog: " + dialog.getClass().getName());
                printTexts(dialogDecor);
            }
        }

        /**
         * Walks the tree depth first, printing non-empty TextView texts. isShown is false when the
         * view or any ancestor is not visible, so hidden subtrees are skipped whole.
         */
        private static void printTexts(View v) {
            if (!v.isShown()) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
