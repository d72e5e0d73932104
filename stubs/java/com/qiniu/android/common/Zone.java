package com.qiniu.android.common;

/**
 * Part of the upload client replacement (no served Qiniu version fits): a storage region. Here it
 * only names the region; the upload address is the setting read by UploadManager.
 */
public abstract class Zone {
}
