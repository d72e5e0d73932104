package com.aspsine.swipetoloadlayout;

/**
 * Part of the SwipeToLoadLayout replacement (library not served). A header or footer view that
 * implements this is told how the swipe goes: onPrepare when a drag or load starts, onMove with
 * the visible height, onRelease when the finger lifts, onComplete and onReset when it ends.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
