/*
 * Builds a settings row from two text views. The label, taken from the android:text attribute, is
 * vertically centred on the left. The value text sits on the right and is updated through
 * setValueText.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: the android:text label on the left, a value on the right.
 */
public class SettingItemView extends RelativeLayout {

    /**
     * The Android namespace, needed to read the standard text attribute from this view's
     * attributes.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final TextView value;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp side margins, converted to pixels.
        int margin = (int) (15 * getResources().getDisplayMetrics().density);
        TextView label = new TextView(context);
        // A string resource reference wins, and otherwise the literal attribute value is used.
        // attrs is read directly, so the view must be inflated from XML.
        int res = attrs.getAttributeResourceValue(ANDROID, "text", 0);
        if (res != 0) {
            label.setText(res);
        } else {
            label.setText(attrs.getAttributeValue(ANDROID, "text"));
        }
        label.setTextSize(16);
        label.setTextColor(0xFF333333);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = margin;
        addView(label, lp);
        value = new TextView(context);
        value.setTextSize(14);
        value.setTextColor(0xFF999999);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.rightMargin = margin;
        addView(value, lp);
    }

    public void setValueText(String text) {
        value.setText(text);
    }
}
