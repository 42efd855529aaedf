/*
 * A horizontal row of round dots. setCount rebuilds the dots, and setSelection repaints them so
 * that only the dot at the given index is orange.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of small dots; the selected one is coloured differently.
 */
public class SelectPoint extends LinearLayout {

    public SelectPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCount(int count) {
        removeAllViews();
        // Dots are 6 dp squares with half-size margins on each side, so their centres sit 12 dp
        // apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // Selects the first dot after a rebuild.
        setSelection(0);
    }

    /**
     * An index outside 0..count-1 leaves every dot grey.
     */
    public void setSelection(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new drawable is created for each dot on every call, so no dot shares its
            // background.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? 0xFFFF6600 : 0xFFCCCCCC);
            getChildAt(i).setBackground(d);
        }
    }
}
