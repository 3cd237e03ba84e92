// Stand-in for Chris Banes' Android-PullToRefresh PullToRefreshBase (not on any served registry): a layout holding
// the refreshable view; pulling it down from its top and releasing calls the OnRefreshListener, once until
// onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final T getRefreshableView() { return refreshableView; }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) { onRefreshListener = listener; }

    public final void onRefreshComplete() { refreshing = false; }

    abstract boolean isReadyForPull();

    // A downward drag that starts with the view at its top is taken over; releasing it far enough starts a refresh.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) { return track(event); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (track(event) && event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getY() - downY > 100 * getResources().getDisplayMetrics().density) {
            refreshing = true;
            if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        }
        return true;
    }

    private boolean track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !dragging
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && isReadyForPull()) {
            dragging = true;
        }
        return dragging;
    }
}
