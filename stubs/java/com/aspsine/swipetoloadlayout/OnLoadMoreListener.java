package com.aspsine.swipetoloadlayout;

/** Part of the SwipeToLoadLayout replacement (library not served): called when loading more starts. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
