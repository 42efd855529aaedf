package com.talleno.talleno;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app against the server stand-in: prints the home tab's texts and saves target/start-screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        CMMMainActivity activity = startApp();
        waitFor("the home tab's answers", () -> ((TextView) activity.findViewById(R.id.pro_name)).getText().length() > 0);
        Thread.sleep(500);
        idle();
        System.out.println("Screen: " + screen(activity));
        View root = activity.getWindow().getDecorView();
        int width = 720, height = 1440;
        // EXACTLY specs force the decor view to 720x1440 whatever the test display is. The measure
        // and layout passes must run before draw, or the views keep stale or zero sizes and the
        // bitmap comes out blank. NATIVE graphics mode is what makes draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }
}
