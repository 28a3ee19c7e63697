/*
 * Walks from launcher to intro, splash and main screen in order. Each screen is built from the
 * intent the previous one started, so the walk fails as soon as a step stops starting the next
 * activity. Rendering uses Robolectric's native graphics on a fixed 360x640 dp xhdpi display,
 * which comes to 720x1280 pixels. Every saved image therefore has the same size.
 */
package com.lanvedor.auto.reply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does, under Robolectric, and goes on as a user does: the intro's
 * Done, then the splash's Enter. Each screen reached is saved to target/screens/. Not a test: the
 * README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // Resolves the launcher entry the way the home screen does, so the first activity is
        // whatever the manifest declares rather than a fixed class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity intro = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launcher).setup().get();
        save(intro, "1-intro.png");

        ((android.support.v4.view.ViewPager) intro.findViewById(com.github.paolorotolo.appintro.R.id.view_pager))
                .setCurrentItem(2, false);
        // Draining the main looper applies the jump to the last page before Done is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        // Robolectric records started activities without launching them, so next builds the one
        // the intro asked for.
        Activity splash = next(intro);
        save(splash, "2-splash.png");

        splash.findViewById(R.id.bt__activity_splash__enter).performClick();
        save(next(splash), "3-main.png");
    }

    /**
     * Builds and fully sets up the activity named by from's next started intent, passing that
     * intent along so its extras reach the new activity.
     */
    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        // A second of simulated time lets posted work and short animations finish before the frame
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at exactly the display's pixel size fixes each image at width
        // by height, 720x1280 under the configured qualifiers.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        // Ends drawable state transitions, so pressed or checked states appear in their final look
        // rather than mid-animation.
        decor.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs leaves an existing folder untouched, so repeated runs overwrite the images by
        // name.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless and ignores the quality argument; 100 is passed only because the
            // method requires a value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
