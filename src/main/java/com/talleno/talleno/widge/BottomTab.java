/*
 * Maps each child of this layout, by its position, to a TabEnum value. Clicks on a child report
 * that value to one listener, and select recolours the children as text views so that only the
 * chosen one is highlighted.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 底部的三个标签 tab1..tab3 */
public class BottomTab extends LinearLayout {

    public enum TabEnum {
        TAB1, TAB2, TAB3
    }

    public interface OnTabClickListener {
        void onTabClick(TabEnum tab);
    }

    private OnTabClickListener listener;

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        listener = l;
        for (int i = 0; i < getChildCount(); i++) {
            // The layout may hold at most three children, one per constant, because child i maps
            // to the constant whose ordinal is i.
            final TabEnum tab = TabEnum.values()[i];
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field when the click happens, so the most recently set listener
                    // receives the tab.
                    listener.onTabClick(tab);
                }
            });
        }
    }

    /**
     * Every child must be a TextView because each one is cast. The child whose index equals
     * tab.ordinal() gets #D9483B and the rest get #666666.
     */
    public void select(TabEnum tab) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == tab.ordinal() ? Color.parseColor("#D9483B") : Color.parseColor("#666666"));
        }
    }
}
