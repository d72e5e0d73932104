package com.aspsine.swipetoloadlayout;

/** Part of the SwipeToLoadLayout replacement (library not served): a header told that refreshing started. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
