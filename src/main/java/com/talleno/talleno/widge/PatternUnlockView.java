/*
 * Draws nine dots in a 3x3 grid and records the dots a touch passes near as a string of digits. On
 * release it stores that string and notifies the listener. The dots are centred at odd sixths of
 * the width and height. The same path string drives both filling the touched dots and drawing the
 * connecting lines up to the current finger position.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3x3 grid of dots. A drag across dots, on release, becomes the pattern: the dot indices in
 * order (0..8, row by row), e.g. "0125".
 */
public class PatternUnlockView extends View {

    public interface OnCompleteListener {
        void onComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder path = new StringBuilder();
    /**
     * Holds the last completed pattern, and stays null until the first release that has touched at
     * least one dot.
     */
    private String password;
    private float x, y;
    private OnCompleteListener listener;

    public PatternUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFD9483B);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnCompleteListener(OnCompleteListener l) {
        listener = l;
    }

    public String getSettedPassword() {
        return password;
    }

    private float cx(int i) {
        // Column i % 3 puts the centre at 1/6, 3/6 or 5/6 of the width. For example, dot 5 sits at
        // 5/6 of the width and 3/6 of the height.
        return getWidth() * (i % 3 * 2 + 1) / 6f;
    }

    private float cy(int i) {
        return getHeight() * (i / 3 * 2 + 1) / 6f;
    }

    private float radius() {
        // One twelfth of the shorter side, so adjacent dots, at least a third of that side apart,
        // never overlap.
        return Math.min(getWidth(), getHeight()) / 12f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            // Dots already in the path are filled, and the rest are drawn as outlines.
            paint.setStyle(path.indexOf(String.valueOf(i)) >= 0 ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx(i), cy(i), radius(), paint);
        }
        for (int k = 0; k < path.length(); k++) {
            int i = path.charAt(k) - '0';
            // The last dot in the path has no successor, so its line runs to the finger position.
            int j = k + 1 < path.length() ? path.charAt(k + 1) - '0' : -1;
            canvas.drawLine(cx(i), cy(i), j < 0 ? x : cx(j), j < 0 ? y : cy(j), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = event.getX();
        y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            path.setLength(0);
        }
        for (int i = 0; i < 9; i++) {
            // A dot joins the path when the finger is within 1.5 radii of its centre and the dot
            // is not yet in the path, so each digit appears once. Dots that join in the same event
            // are added in index order.
            if (Math.hypot(x - cx(i), y - cy(i)) < radius() * 1.5 && path.indexOf(String.valueOf(i)) < 0) {
                path.append(i);
            }
        }
        // A release with no dots hit leaves password unchanged and calls no listener.
        if (action == MotionEvent.ACTION_UP && path.length() > 0) {
            password = path.toString();
            if (listener != null) {
                listener.onComplete();
            }
        }
        // Clearing happens after the listener runs, so onComplete can still read
        // getSettedPassword, but the drawn path then disappears.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            path.setLength(0);
        }
        invalidate();
        // Consumes every event so that moves and the release keep arriving after ACTION_DOWN.
        return true;
    }
}
