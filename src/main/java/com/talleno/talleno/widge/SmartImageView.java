/*
 * An ImageView that fetches the image bytes for a url on a new thread, decodes them, and posts the
 * bitmap back to the main thread.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talleno.talleno.webservice.HttpManager;

/**
 * ImageView that loads its picture from a url on a background thread.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For instances built in code, where true stretches the image to fill the view.
     */
    public SmartImageView(Context context, boolean flag) {
        super(context);
        if (flag) {
            setScaleType(ScaleType.FIT_XY);
        }
    }

    public void setBg(boolean b) {
        setBackgroundColor(b ? 0xFFEEEEEE : Color.TRANSPARENT);
    }

    public void setImageUrl(final String url) {
        // Each call starts its own thread and earlier downloads are not cancelled, so the last one
        // to finish sets the image.
        new Thread(() -> {
            try {
                byte[] data = HttpManager.getBytes(url);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Bytes that do not decode leave the current image unchanged.
                if (bitmap != null) {
                    // Views may only be changed on the main thread, hence the post.
                    new Handler(Looper.getMainLooper()).post(() -> setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // Network and decode failures are printed and otherwise ignored.
                e.printStackTrace();
            }
        }).start();
    }
}
