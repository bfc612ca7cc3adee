/*
 * Resolves the app's own MAIN/LAUNCHER activity through the package manager and starts it under
 * Robolectric the way a launcher would. It then walks the window's decor view tree to print
 * visible text, switch states and list sizes. Finally it draws the same view into a PNG file. The
 * qualifiers give a 360 by 640 dp xhdpi display (2 pixels per dp), and the saved image takes its
 * size from the laid-out decor view.
 */
package com.valmevan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric stands in for the device. Launches the manifest's MAIN/LAUNCHER activity as
 * the launcher would, prints what the screen shows and saves it as target/main-screen.png.
 * Not a test (surefire does not pick it up): run it with `mvn test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's activities; if the manifest declares no
        // launcher activity, resolveActivity returns null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is measured and laid out before its size is read.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();

        View screen = activity.getWindow().getDecorView();
        System.out.println("=== " + launcher.activityInfo.name + " ===");
        print(screen, "");
        // A decor view that had not been laid out would report zero width or height, and
        // createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the write fails if no target
        // directory exists there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== saved target/main-screen.png ===");
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree.
     * CompoundButton is tested before TextView because it is a TextView subclass. For a
     * RecyclerView at prefix "", this prints "list: 3 rows" when three rows are attached, then
     * prints each row's text under "  - ".
     */
    private static void print(View view, String prefix) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof CompoundButton) {
            System.out.println(prefix + "[" + (((CompoundButton) view).isChecked() ? "ON" : "OFF") + "] " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            // getChildCount counts only the rows currently attached as views, which can be fewer
            // than the adapter's items.
            System.out.println(prefix + "list: " + ((RecyclerView) view).getChildCount() + " rows");
            prefix += "  - ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), prefix);
            }
        }
    }
}
