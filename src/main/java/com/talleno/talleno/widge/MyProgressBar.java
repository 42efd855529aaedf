/*
 * Draws a thin horizontal bar with its whole-number percentage written to the right of it.
 * setProgress stores the value and requests a redraw, and onDraw splits the width between the bar
 * and the text.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar filled to progress (0..100) with the "xx%" text at its end.
 */
public class MyProgressBar extends View {

    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cast truncates, so 42.9 reads "42%".
        String text = (int) progress + "%";
        // The text slot is the text width plus an 8 px gap, and the bar fills the rest. For
        // example, a 300 px view with 40 px of text leaves a 252 px bar.
        float textWidth = paint.measureText(text) + 8;
        float barWidth = getWidth() - textWidth;
        // The bar is 8 px tall, centred on the view's vertical middle.
        float top = getHeight() / 2f - 4, bottom = getHeight() / 2f + 4;
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(0, top, barWidth, bottom, paint);
        paint.setColor(0xFFFF6600);
        // Progress is capped at 100, so 150 draws a full bar.
        canvas.drawRect(0, top, barWidth * Math.min(progress, 100) / 100, bottom, paint);
        // Subtracting half of ascent plus descent centres the text vertically on the view's
        // midline.
        canvas.drawText(text, barWidth + 8, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
