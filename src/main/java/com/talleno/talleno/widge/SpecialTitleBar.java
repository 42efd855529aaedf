/*
 * A red title bar at least 48 dp high, holding a transparent back button on the left and a title
 * centred in the bar. Callers set the title text and the button's click handler.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleno.talleno.R;

/**
 * A title bar with a back button on the left and a centred title.
 */
public class SpecialTitleBar extends RelativeLayout {

    private final Button leftButton;
    private final TextView title;

    public SpecialTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFD9483B);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        leftButton = new Button(context);
        // Gives the button a fixed resource id so other code can find it with findViewById.
        leftButton.setId(R.id.title_bar_left_button);
        leftButton.setText("返回");
        leftButton.setTextColor(Color.WHITE);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftButton, lp);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than on the space beside the button.
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
    }

    public void setText(String text) {
        title.setText(text);
    }

    public void setLeftButtonListener(View.OnClickListener l) {
        leftButton.setOnClickListener(l);
    }
}
