/*
 * A ListView with a zero-height header row that grows as the user drags down at the top, and a
 * footer row that loads more on a click or on a long upward drag at the end of the list. Touches
 * are watched in dispatchTouchEvent before the list handles them. The refreshing flag keeps the
 * header open until stopRefresh is called, and pullLoad decides both the footer label and whether
 * loadMore calls the listener.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a pull-down refresh header row and a load-more footer row.
 */
public class NewXListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header, footer;
    /**
     * threshold is 60 dp and rowHeight is 40 dp, both converted to pixels in the constructor.
     */
    private final int threshold, rowHeight;
    private IXListViewListener listener;
    private boolean pullLoad = true, refreshing;
    /**
     * Stays -1 until the first ACTION_DOWN.
     */
    private float downY = -1;

    public NewXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density);
        rowHeight = (int) (40 * density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setHeight(0);
        // Added as not selectable, so the header row does not act as a selectable list item.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setHeight(rowHeight);
        footer.setOnClickListener(v -> loadMore());
        addFooterView(footer, null, false);
        setPullLoadEnable(true);
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footer.setText(enable ? "加载更多" : "已全部加载");
    }

    public void stopRefresh() {
        refreshing = false;
        header.setHeight(0);
    }

    public void stopLoadMore() {
        // Re-applies the current flag only to restore the footer label that loadMore replaced with
        // the loading text.
        setPullLoadEnable(pullLoad);
    }

    private void loadMore() {
        if (pullLoad && listener != null) {
            footer.setText("正在加载…");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Computed before the switch, so on ACTION_DOWN it uses the previous downY and the value
        // is ignored.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && getFirstVisiblePosition() == 0 && !refreshing) {
                    header.setText("下拉刷新");
                    // The header grows at half the finger distance, capped at threshold. A 100 px
                    // drag gives a 50 px header.
                    header.setHeight((int) Math.min(dy / 2, threshold));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Uses the full drag distance rather than the halved header height, so a refresh
                // needs the finger to travel more than threshold.
                if (dy > threshold && getFirstVisiblePosition() == 0 && listener != null) {
                    refreshing = true;
                    header.setText("正在刷新…");
                    header.setHeight(rowHeight);
                    listener.onRefresh();
                } else if (dy < -threshold && getLastVisiblePosition() == getCount() - 1) {
                    loadMore();
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                // Collapses the header after a release or cancel unless a refresh has just
                // started.
                if (!refreshing) {
                    header.setHeight(0);
                }
                break;
        }
        // Always passes the event on, so the list still scrolls during the drag.
        return super.dispatchTouchEvent(ev);
    }
}
