/*
 * Starts each launcher entry the way ScreensTest does and prints one line per screen: class,
 * title, subtitle and the first line of its text. It then draws the window's decor view into a
 * bitmap and saves it as a PNG named after the class. Native graphics mode makes the drawing
 * produce real pixels.
 */
package com.lanralor;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanralor.ghazal.collection.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher's part: starts every MAIN/LAUNCHER activity of the manifest, prints what its screen
 * shows and draws it to target/screens/&lt;class&gt;.png. Run it with mvn -B test -Dtest=ShowScreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreens {

    @Test
    public void show() throws Exception {
        // The path is relative to the working directory, and existing PNGs are overwritten.
        File folder = new File("target/screens");
        folder.mkdirs();
        for (ResolveInfo entry : ScreensTest.launcherEntries()) {
            Activity screen = ScreensTest.launch(entry.activityInfo).get();
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            ScrollView scroll = screen.findViewById(R.id.scrollView);
            // The scroll view's first child must be a TextView, and the trimmed text must contain
            // a newline, or substring gets -1 and throws.
            String text = ((TextView) scroll.getChildAt(0)).getText().toString().trim();
            System.out.println(entry.activityInfo.name + " | " + toolbar.getTitle() + " | " + toolbar.getSubtitle()
                    + " | " + text.substring(0, text.indexOf('\n')));

            View window = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. The quality value 100 has no effect
            // on lossless PNG output.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File png = new File(folder, entry.activityInfo.name + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  -> " + png);
        }
    }
}
