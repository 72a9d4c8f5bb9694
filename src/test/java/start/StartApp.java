/*
 * Launches MainActivity against the shop server and polls until the texts on screen stop changing
 * for 1.5 s. It then prints only the texts of views that are actually on screen, and draws the
 * decor view into a bitmap saved as a PNG. The qualifiers give a 411 by 891 dp screen at xxhdpi,
 * three pixels per dp. NATIVE graphics mode makes draw produce real pixels.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.MainActivity;
import testsupport.AppTest;

/**
 * The start command (README): starts the stand-in shop server, points the app at it, launches the launcher
 * activity in Robolectric, prints the texts the first screen shows and saves a phone-sized screenshot to
 * target/start/main.png. Not part of the test run: surefire runs it only when asked for by name.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in shop server: " + server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        // The first screen is shown once the server's answers stop changing it.
        String[] last = {""};
        long[] stableSince = {System.currentTimeMillis()};
        waitUntil("the first screen to settle", () -> {
            String now = textsOf(screen);
            if (!now.equals(last[0])) {
                last[0] = now;
                stableSince[0] = System.currentTimeMillis();
            }
            // The screen counts as settled after more than 1500 ms without a change. If it keeps
            // changing, waitUntil's limit fails the run.
            return System.currentTimeMillis() - stableSince[0] > 1500;
        });
        StringBuilder shown = new StringBuilder();
        collectShown(screen, shown);
        System.out.println("---- texts on the first screen ----\n" + shown + "-----------------------------------");

        // The bitmap takes the decor view's laid-out size. The view is laid out because the
        // activity was made visible, and Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start/main.png");
        // mkdirs creates target/start under the working directory when it is missing. It does
        // nothing when the folder already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored. compress returns false if the
            // image could not be written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Texts of the views that lie on the screen (pages beside the current tab and rows below it left out). */
    private static void collectShown(View view, StringBuilder out) {
        // getGlobalVisibleRect is false for a view clipped entirely away, such as a pager page
        // beside the current tab or a row scrolled out of view. That view's whole subtree is then
        // skipped.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // The instanceof test sits in the loop condition, so a plain view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectShown(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
