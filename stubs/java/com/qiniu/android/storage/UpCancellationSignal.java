package com.qiniu.android.storage;

/** Part of the upload client replacement (no served Qiniu version fits): asked while sending whether to stop. */
public interface UpCancellationSignal {
    boolean isCancelled();
}
