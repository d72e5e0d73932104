package com.aspsine.swipetoloadlayout;

/** Part of the SwipeToLoadLayout replacement (library not served): a footer told that loading more started. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
