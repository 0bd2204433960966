/*
 * Launches the digitalize-card activity under Robolectric through an intent that names it, after
 * checking that the merged manifest declares it, and lets pending main-thread work run before
 * reading the screen. It then walks the window's view tree to print each visible non-empty text,
 * draws the decor view into a bitmap with native graphics and saves it as a PNG. Last, it takes
 * the activity down through pause, stop and destroy.
 */
package com.huawei.nfc.carrera.ui.bus.virtualcard;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: opens the digitalize-card screen as Android would, prints its step and writes
 * target/digitalize-card.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DigitalizeCardStart {
    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, DigitalizeCardActivity.class);
        // getActivityInfo throws NameNotFoundException when the manifest lacks the activity, so a
        // missing declaration fails here rather than at launch.
        System.out.println("Manifest activity: " + app.getPackageManager().getActivityInfo(component, 0).name);
        ActivityController<DigitalizeCardActivity> controller =
                Robolectric.buildActivity(DigitalizeCardActivity.class, new Intent().setComponent(component)).setup();
        // Fifty rounds of a 20 ms sleep give other threads about a second of real time to post
        // their results, and each idle runs the main-looper tasks that are already due.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = controller.get().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("Screen: " + controller.get().getClass().getSimpleName() + texts);
        // createBitmap throws on a zero width or height, so this step relies on setup having laid
        // the window out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        File png = new File("target/digitalize-card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        controller.pause().stop().destroy();
    }

    /**
     * Depth-first walk in child order; a view that is not VISIBLE hides its whole subtree, and
     * each TextView or subclass with text adds a line with its simple class name in brackets.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  [").append(view.getClass().getSimpleName()).append("] ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
