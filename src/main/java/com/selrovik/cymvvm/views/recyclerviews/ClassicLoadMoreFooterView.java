/*
 * Footer for SwipeToLoadLayout's load more, switching between a spinner with loading text and a
 * bare "no more" text. The two child views are looked up once inflation ends. setLastPage is the
 * single place that sets both views.
 */
package com.selrovik.cymvvm.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.selrovik.cymvvm.R;

/**
 * Load-more footer (root of layout_classic_footer): a spinner while loading, and a "no more" text
 * once the last page is shown.
 */
public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private TextView mTvLoadMore;
    private ProgressBar mProgressBar;
    /**
     * Stored so that onFinishInflate can apply it; it starts false, so the footer first shows the
     * loading state.
     */
    private boolean mIsLastPage;

    public ClassicLoadMoreFooterView(Context context) {
        super(context);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvLoadMore = findViewById(R.id.tv_load_more);
        mProgressBar = findViewById(R.id.progress_load_more);
        // Sets the initial look as soon as the children exist.
        setLastPage(mIsLastPage);
    }

    public void setLastPage(boolean isLastPage) {
        mIsLastPage = isLastPage;
        // Uses the child views, which are null until onFinishInflate has run, so calls must come
        // after inflation.
        mProgressBar.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
        mTvLoadMore.setText(isLastPage ? R.string.cy_load_more_no_more : R.string.cy_load_more_loading);
    }
}
