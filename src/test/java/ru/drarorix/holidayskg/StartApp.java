package ru.drarorix.holidayskg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test: launches the app as Android does, prints the toolbar title and the rows
 * that the main list shows, and writes the window to target/start.png. README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = App.start();
        System.out.println(MainActivity.toolbar.getTitle());
        ListView list = App.list(activity);
        // getChildCount counts only the rows laid out on screen, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(App.texts(list.getChildAt(i)));
        }

        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw() paint real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working folder, and target must exist or the stream throws.
        try (OutputStream png = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Window: target/start.png");
    }
}
