/*
 * A TextView subclass that only forwards its constructor and adds no behaviour of its own.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
