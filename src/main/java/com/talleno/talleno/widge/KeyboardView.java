/*
 * Builds a numeric keypad of twelve buttons in rows of three inside a vertical layout. Each click
 * becomes one of three listener calls, chosen by the label of the clicked button.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Number keyboard: 1-9, then 删除, 0, 确定.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * The order fixes the layout, since index i lands in row i / 3, so these twelve labels make
     * four rows. The labels 删除 and 确定 are also the strings that onClick compares against.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "确定"};

    private OnClickKeyBoard listener;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFEEEEEE);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9. Each row gets zero height and weight 1,
            // so the rows share the height equally.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            Button b = new Button(context);
            b.setText(KEYS[i]);
            b.setOnClickListener(this);
            // Zero width with weight 1 splits each row into equal columns.
            row.addView(b, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnClickKeyBoard(OnClickKeyBoard listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String key = ((Button) v).getText().toString();
        // With no listener set, clicks are dropped.
        if (listener == null) {
            return;
        }
        // Any label other than the two command keys is passed on as the digit text, e.g. "7".
        if ("删除".equals(key)) {
            listener.delete();
        } else if ("确定".equals(key)) {
            listener.confirm();
        } else {
            listener.clickNumber(key);
        }
    }

    public interface OnClickKeyBoard {
        void delete();

        void confirm();

        void clickNumber(String number);
    }
}
