/*
 * Boots the app as a home-screen tap would, under Robolectric with native graphics, then lays its
 * window out afresh and renders it into a PNG. The launch intent comes from the package manager,
 * so the activity built is whichever one the manifest marks as launcher, and setup takes it
 * through create, start and resume. forceLayout must flag the whole tree before the decor view is
 * measured, because measure reuses the cached size of any view that is not flagged and gets the
 * same spec.
 */
package co.milero.demos.materialdesign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on its host here: `mvn -B test -Dtest=Start` opens the launcher activity that
 * the manifest names and writes a picture of its window to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage gives null when no activity is marked as launcher, and the
        // next line then fails with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // manifest entry fails here rather than at build time.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks due in the next 100 ms of simulated time and moves the clock that far, so
        // work posted during setup has happened before the picture.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // the tabs take their text while the pager is measured, after the tab strip was: lay the
        // whole window out again before drawing it
        View decor = activity.getWindow().getDecorView();
        forceLayout(decor);
        // EXACTLY at the current width and height keeps the size setup gave the window; only the
        // layout inside it is redone.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        // createBitmap throws if the window was never laid out and has zero width or height;
        // ARGB_8888 keeps transparent pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // The result of mkdirs is ignored: it is false when the folder already exists, and a real
        // failure shows up as FileOutputStream throwing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out.getAbsolutePath());
    }

    /**
     * Depth-first: marks the view, then recurses into every child of a ViewGroup; plain views are
     * only marked.
     */
    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
