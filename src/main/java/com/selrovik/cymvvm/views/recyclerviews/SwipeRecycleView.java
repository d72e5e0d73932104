/*
 * Wraps a RecyclerView in a SwipeToLoadLayout so that a list gets pull-to-refresh and load-more
 * behavior. Construction reads two XML flags and inflates the layout holding the RecyclerView;
 * initRefresh then attaches the header and footer, the refresh and load-more callbacks and a
 * scroll listener. Adapter, layout manager, decoration and animator calls pass straight to the
 * inner RecyclerView. The scroll listener records the last visible position while scrolling and,
 * when scrolling stops at the real bottom, puts the layout into its loading-more state. The
 * caller's optional listeners are notified from those callbacks.
 */
package com.selrovik.cymvvm.views.recyclerviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrovik.cymvvm.R;

/**
 * 刷新加载更多的RecyclerView控件<br/>
 */
public class SwipeRecycleView extends SwipeToLoadLayout {

    /**
     * The inner list found in the inflated layout; initView sets it during construction, and the
     * delegate methods depend on it.
     */
    private RecyclerView recycleview;
    /**
     * The footer's inner view, looked up even when the footer is not attached, so setLastPage
     * still has a target.
     */
    private ClassicLoadMoreFooterView mFooterView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Both flags come from the swipe_recyclerview attributes and default to true when an
     * attribute, or the whole AttributeSet, is absent.
     */
    private boolean mIsShowLoadMore;
    private boolean mIsShowRefresh;

    public SwipeRecycleView(Context context) {
        super(context);
        initView(context, null);
    }

    public SwipeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SwipeRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        recycleview.setAdapter(mAdapter);
    }

    /**
     * The field keeps the manager passed in, but getLayoutManager reads it back from the
     * RecyclerView itself.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        recycleview.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        return recycleview.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recycleview.addItemDecoration(itemDecoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        recycleview.setItemAnimator(itemAnimator);
    }

    public void setLastPage(boolean isLastPage) {
        mFooterView.setLastPage(isLastPage);
    }

    @SuppressLint("CustomViewStyleable")
    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.swipe_recyclerview);
        mIsShowLoadMore = typedArray.getBoolean(R.styleable.swipe_recyclerview_is_show_loadmore, true);
        mIsShowRefresh = typedArray.getBoolean(R.styleable.swipe_recyclerview_is_show_refresh, true);
        typedArray.recycle();
        // Inflating with attachToRoot set to true adds the layout to this view and returns this,
        // so the RecyclerView is found among its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_swipe_recycleview_layout, this, true);
        recycleview = view.findViewById(R.id.view_swipe_recycleview);
        initRefresh();
    }

    public void initRefresh() {
        this.setTargetView(recycleview);
        //设置刷新头
        View TwitterheaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_twitter_header, this, false);
        // Both header and footer are inflated without being attached; the flags only decide
        // whether the layout receives them.
        if (mIsShowRefresh) {
            this.setRefreshHeaderView(TwitterheaderView);
        }
        //设置加载更多脚
        View classicLoadMoreFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_classic_footer, this, false);
        if (mIsShowLoadMore) {
            this.setLoadMoreFooterView(classicLoadMoreFooterView);
        }
        mFooterView = classicLoadMoreFooterView.findViewById(R.id.view_footer_load);
        //刷新的监听事件
        this.setOnRefreshListener(() -> {
            // The refreshing state is cleared by a fixed one-second timer, not by the listener
            // finishing its work, and also when no listener is set.
            if (mOnSwipeRefreshListener != null) {
                mOnSwipeRefreshListener.onRefresh();
            }
            //1秒后结束刷新状态
            new Handler().postDelayed(() -> setRefreshing(false), 1000);
        });
        //加载更多的监听事件
        this.setOnLoadMoreListener(() -> {
            // The loading-more state is cleared by a fixed one-second timer, independent of the
            // listener, and also when no listener is set.
            if (mOnSwipeLoadMoreListener != null) {
                mOnSwipeLoadMoreListener.onLoadMore();
            }
            //1秒后结束加载更多状态
            new Handler().postDelayed(() -> setLoadingMore(false), 1000);
        });

        // lastVisibleItem starts at 0 and changes only in onScrolled, so the idle check uses the
        // position seen on the most recent scroll event.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时，若最后可见的item position + 1 与 recyclerView的itemCount相等，
                //且已滑到底部、不能再向下滚动，则直接加载更多数据，否则不加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == recyclerView.getLayoutManager().getItemCount()) {
                    // For example, with 20 items and last visible position 19, 19 + 1 equals 20;
                    // loading starts only if extent plus offset also reaches the range and the
                    // list cannot scroll further down.
                    if (isSlideToBottom(recyclerView) && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        setLoadingMore(true);
                    }
                }
                // The caller's scroll listener is notified on every state change, after the
                // load-more check.
                if (mOnSwipeScrollListener != null) {
                    mOnSwipeScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Linear and grid managers report a single last position; a staggered manager
                // reports one per span, so the largest is taken. Any other manager leaves the
                // previous value.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    lastVisibleItem = findMax(lastPositions);
                }
                if (mOnSwipeScrollListener != null) {
                    mOnSwipeScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * The bottom is reached when the visible extent plus the scroll offset covers the whole range:
     * range 3000, extent 1000 and offset 2000 give true, while offset 1900 gives false. A null
     * view returns false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    // 获取数组中的最大值
    private int findMax(int[] lastPositions) {
        // Expects at least one element, since index 0 seeds the maximum; [7, 12, 9] gives 12.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private OnSwipeLoadMoreListener mOnSwipeLoadMoreListener;
    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private OnSwipeScrollListener mOnSwipeScrollListener;

    public void setOnSwipeLoadMoreListener(OnSwipeLoadMoreListener onSwipeLoadMoreListener) {
        this.mOnSwipeLoadMoreListener = onSwipeLoadMoreListener;
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener onSwipeRefreshListener) {
        this.mOnSwipeRefreshListener = onSwipeRefreshListener;
    }

    public void setOnSwipeScrollListener(OnSwipeScrollListener onSwipeScrollListener) {
        this.mOnSwipeScrollListener = onSwipeScrollListener;
    }

    /**
     * Sets both callbacks at once; passing null clears one, and the layout callbacks then skip it.
     */
    public void setListener(OnSwipeRefreshListener onSwipeRefreshListener, OnSwipeLoadMoreListener onSwipeLoadMoreListener) {
        this.mOnSwipeRefreshListener = onSwipeRefreshListener;
        this.mOnSwipeLoadMoreListener = onSwipeLoadMoreListener;
    }

    /**
     * 获取动画
     * @return RecyclerView.ItemAnimator
     */
    public RecyclerView.ItemAnimator getItemAnimator() {
        return recycleview.getItemAnimator();
    }

    /**
     * 修改动画更新时间
     * @param changeDuration int 时间
     */
    public void setChangeItemAnimatorDuration(int changeDuration) {
        // Requires the RecyclerView to have a non-null item animator.
        recycleview.getItemAnimator().setChangeDuration(changeDuration);
    }

    /**
     * 设置是否支持动画
     * @param supportsChangeAnimations boolean
     */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations){
        ((SimpleItemAnimator)recycleview.getItemAnimator()).setSupportsChangeAnimations(supportsChangeAnimations);
    }

    public interface OnSwipeLoadMoreListener {
        void onLoadMore();
    }


    public interface OnSwipeRefreshListener {
        void onRefresh();
    }
    /**
     * Lets a caller see each scroll event and state change from the inner RecyclerView, after this
     * view's own position tracking or load-more check.
     */
    public interface OnSwipeScrollListener {
        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    }
}
