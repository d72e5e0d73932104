/*
 * Header for SwipeToLoadLayout's pull to refresh, updating a text and a spinner from the layout's
 * callbacks. onMove runs while the user drags, and onRefresh runs once refreshing starts. onReset
 * returns the header to the pull prompt. The child views are found when inflation ends.
 */
package com.selrovik.cymvvm.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.selrovik.cymvvm.R;

/**
 * Pull-to-refresh header (root of layout_twitter_header): tells the user to pull, to release, and
 * shows a spinner while refreshing.
 */
public class TwitterRefreshHeaderView extends SwipeRefreshHeaderLayout {

    private TextView mTvRefresh;
    private ProgressBar mProgressBar;

    public TwitterRefreshHeaderView(Context context) {
        super(context);
    }

    public TwitterRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvRefresh = findViewById(R.id.tv_refresh);
        mProgressBar = findViewById(R.id.progress_refresh);
        // Puts the header in its idle look right after inflation.
        onReset();
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Compares the drag distance with the header's own height: with a 120 px header, y 80
        // shows the pull text and y 130 the release text. isComplete and automatic are not read.
        mTvRefresh.setText(y >= getHeight() ? R.string.cy_refresh_release : R.string.cy_refresh_pull);
    }

    @Override
    public void onRefresh() {
        // The spinner stays visible until onReset hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvRefresh.setText(R.string.cy_refresh_ing);
    }

    @Override
    public void onReset() {
        // Also serves as the initial state, through onFinishInflate.
        mProgressBar.setVisibility(View.GONE);
        mTvRefresh.setText(R.string.cy_refresh_pull);
    }
}
