/*
 * A vertical LinearLayout that holds a hidden header row above one child view created by the
 * subclass. Views added later go into that child when it is a ViewGroup. A downward drag of more
 * than 60 dp, begun while the child cannot scroll up, shows the header and calls the listener.
 * onRefreshComplete then hides the header again.
 */
package com.talleno.talleno.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container that holds one refreshable view; a drag down while that view is at its
 * top calls the listener, and a header shows until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public static interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView header;
    private final T refreshableView;
    private final int threshold;
    private OnRefreshListener<T> listener;
    private float downY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("正在刷新…");
        header.setVisibility(GONE);
        // Calls super directly so the header and the child are never redirected into the child.
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));
        // Called from the constructor, so subclass fields are not yet initialised while it runs.
        refreshableView = createRefreshableView(context, attrs);
        // Zero height with weight 1 makes the child fill the space below the header.
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // This is false before the child exists, so only additions made after construction, such
        // as children inflated from XML, are redirected.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> l) {
        listener = l;
    }

    public void onRefreshComplete() {
        header.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY stays -1 when the child can still scroll up, which disables the refresh
                // check on release.
                downY = refreshableView.canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && ev.getY() - downY > threshold && listener != null) {
                    header.setVisibility(VISIBLE);
                    listener.onRefresh(this);
                    // Turns the release into a cancel so the child does not treat the drag as a
                    // click or a fling.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                // Reset so that each gesture needs its own ACTION_DOWN.
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
