package com.talleno.talleno.widge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One scrolling line holding every notice given to startWithText.
 */
public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * Notices come numbered "1.", "2.", ...; a "1." starts a fresh line.
     */
    public void startWithText(String text) {
        if (text.startsWith("1.") || getText().length() == 0) {
            setText(text);
        } else {
            append("  " + text);
        }
        setSelected(true);
    }
}
