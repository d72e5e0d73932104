package com.aspsine.swipetoloadlayout;

/** Part of the SwipeToLoadLayout replacement (library not served): called when a refresh starts. */
public interface OnRefreshListener {
    void onRefresh();
}
