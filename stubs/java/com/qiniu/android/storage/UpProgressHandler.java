package com.qiniu.android.storage;

/** Part of the upload client replacement (no served Qiniu version fits): upload progress, percent 0 to 1. */
public interface UpProgressHandler {
    void progress(String key, double percent);
}
