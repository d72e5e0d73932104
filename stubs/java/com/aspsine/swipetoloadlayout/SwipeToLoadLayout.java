package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Replacement for the SwipeToLoadLayout library (not served by any registry), written from the
 * calls of SwipeRecycleView: a pull-to-refresh / load-more view group. Its children stack
 * vertically: the refresh header sits above the top edge, the content (every other child, among
 * them the target) fills the view, and the load-more footer sits below the bottom edge. Dragging
 * down while the target is at its top pulls the header in, dragging up at its end pulls the footer
 * in; let go past the header's (footer's) height, refreshing (loading more) starts. While
 * refreshing the header stays in view, while loading more the footer does, until set false.
 * Header and footer views that implement SwipeTrigger, SwipeRefreshTrigger or
 * SwipeLoadMoreTrigger are told each step.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View mTargetView;
    private View mHeaderView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mDragDown;
    /** Height of the header (positive) or of the footer (negative) that the finger pulls in. */
    private int mDragOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The view whose scroll position decides when a drag refreshes or loads more. */
    public void setTargetView(View target) {
        mTargetView = target;
        if (target.getParent() == null) {
            addView(target);
        }
    }

    public void setRefreshHeaderView(View header) {
        mHeaderView = swap(mHeaderView, header);
    }

    public void setLoadMoreFooterView(View footer) {
        mFooterView = swap(mFooterView, footer);
    }

    private View swap(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        addView(view);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** True shows the header and calls the refresh listener; false hides it. Needs a header. */
    public void setRefreshing(boolean refreshing) {
        if (mHeaderView == null || refreshing == mRefreshing || (refreshing && mLoadingMore)) {
            return;
        }
        mRefreshing = refreshing;
        mDragOffset = 0;
        requestLayout();
        if (refreshing) {
            if (mHeaderView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) mHeaderView).onRefresh();
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else {
            complete(mHeaderView);
        }
    }

    /** True shows the footer and calls the load-more listener; false hides it. Needs a footer. */
    public void setLoadingMore(boolean loadingMore) {
        if (mFooterView == null || loadingMore == mLoadingMore || (loadingMore && mRefreshing)) {
            return;
        }
        mLoadingMore = loadingMore;
        mDragOffset = 0;
        requestLayout();
        if (loadingMore) {
            if (mFooterView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else {
            complete(mFooterView);
        }
    }

    private static void complete(View edge) {
        if (edge instanceof SwipeTrigger) {
            ((SwipeTrigger) edge).onComplete();
            ((SwipeTrigger) edge).onReset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean edge = child == mHeaderView || child == mFooterView;
            measureChild(child, widthMeasureSpec,
                    edge ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (!edge) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int header = mRefreshing ? heightOf(mHeaderView) : Math.max(mDragOffset, 0);
        int footer = mLoadingMore ? heightOf(mFooterView) : Math.max(-mDragOffset, 0);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int y = child == mHeaderView ? top + header - child.getMeasuredHeight()
                    : child == mFooterView ? bottom - footer : top + header - footer;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private static int heightOf(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        track(ev);
        return true;
    }

    /** Follows one gesture; returns whether it has become a pull of the header or the footer. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && !mRefreshing && !mLoadingMore && mTargetView != null
                        && Math.abs(dy) > mTouchSlop
                        && (dy > 0 ? mHeaderView != null && !mTargetView.canScrollVertically(-1)
                        : mFooterView != null && !mTargetView.canScrollVertically(1))) {
                    mDragging = true;
                    mDragDown = dy > 0;
                    mDownY += mDragDown ? mTouchSlop : -mTouchSlop;
                    dy = ev.getY() - mDownY;
                    if (edge() instanceof SwipeTrigger) {
                        ((SwipeTrigger) edge()).onPrepare();
                    }
                }
                if (mDragging) {
                    // Half the finger's way, up to twice the header's (footer's) height.
                    int pulled = Math.min(Math.max((int) (mDragDown ? dy : -dy) / 2, 0), 2 * heightOf(edge()));
                    mDragOffset = mDragDown ? pulled : -pulled;
                    if (edge() instanceof SwipeTrigger) {
                        ((SwipeTrigger) edge()).onMove(pulled, false, false);
                    }
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    View edge = edge();
                    if (edge instanceof SwipeTrigger) {
                        ((SwipeTrigger) edge).onRelease();
                    }
                    boolean start = heightOf(edge) > 0 && Math.abs(mDragOffset) >= heightOf(edge);
                    mDragOffset = 0;
                    requestLayout();
                    if (!start) {
                        if (edge instanceof SwipeTrigger) {
                            ((SwipeTrigger) edge).onReset();
                        }
                    } else if (mDragDown) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private View edge() {
        return mDragDown ? mHeaderView : mFooterView;
    }
}
