/*
 * Uploads a local file to Qiniu storage with an upload token supplied by the caller. A single
 * UploadManager, built on first use with fixed timeouts, zone and three concurrent tasks, is
 * reused by later uploads. uploadImg derives a time-stamped object key from the given or file
 * name, then starts the upload. It passes either the caller's completion handler or a default one
 * that only logs. Progress is only logged.
 */
package com.selrovik.remindmedicine.http;

import android.text.TextUtils;

import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgHttpUtil {
    /**
     * Stays null until the first uploadImg call runs init, and is reused after that.
     */
    private static UploadManager uploadManager;

    private static void init() {
        if (uploadManager == null) {
            // 实例化Configuration，这里可以配置一些关于 SDK 上传的属性
            Configuration config = new Configuration.Builder()
                    .connectTimeout(30)           // 链接超时
                    .useHttps(true)               // 是否使用 https 上传域名
                    .concurrentTaskCount(3)       // 并发上传线程数量
                    .responseTimeout(30)          // 服务器响应超时
                    .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用 IP
                    .build();
            // 重用 uploadManager，只创建一个 uploadManager 对象
            uploadManager = new UploadManager(config);

        }
    }

    /**
     * 上传图片
     */
    public static void uploadImg(String token, File file, String fileName, UpCompletionHandler listener) {
        if (uploadManager == null) {
            init();
        }
        if (uploadManager == null) {
            ToastUtil.showToast("上传图片错误");
            return;
        }

        // The current time in milliseconds is appended to the name, so repeated uploads of the
        // same file get different keys.
        final long startTime = System.currentTimeMillis();
        // 文件名后加时间戳，并把 . 替换为 _
        if (TextUtils.isEmpty(fileName)) {
            // For example, file photo.jpg with an empty or null fileName and startTime 1234 gives
            // photo.jpg1234, which becomes photo_jpg1234 below.
            fileName = file.getName() + startTime;
        } else {
            fileName += startTime;
        }
        if (fileName.contains(".")) {
            // replace changes every dot, not just the first, so the final key contains none.
            fileName = fileName.replace(".", "_");
        }
        // In the SDK's UploadOptions, the arguments are extra params, MIME type, CRC check (on
        // here), progress handler and cancellation signal.
        UploadOptions options = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                KLog.d("qiniutest", "percent:" + percent);
            }
        }, null);
        if (listener != null) {
            // A supplied handler fully replaces the default one and receives the key, the
            // ResponseInfo and the server JSON.
            uploadManager.put(file, fileName, token, listener, options);
        } else {
            uploadManager.put(file, fileName, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        KLog.d("qiniu", "Upload Success");
                        try {
                            response.getString("key");
                            response.getString("hash");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        KLog.e("qiniu", "Upload Fail");
                    }
                    // Runs for both outcomes. A null response is printed as the text null instead
                    // of throwing.
                    KLog.d("qiniu", key + ",\r\n " +
                            "ResponseInfo:" + info + ",\r\n " +
                            "JSONObject:" + response);
                }
            }, options);
        }
    }

}
