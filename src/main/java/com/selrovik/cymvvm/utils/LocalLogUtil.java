/*
 * Appends timestamped lines to per-day text files under an app folder, with one subfolder for
 * network logs and one for device logs. initDir must run first, because it stores the Context that
 * every path lookup passes to getSDPath. Each write resolves the storage root again, creates any
 * missing folders, builds today's file name, then opens, appends, flushes and closes the file.
 * Exceptions are printed and swallowed, so a logging call does not throw to its caller.
 */
package com.selrovik.cymvvm.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class LocalLogUtil {
    /**
     * Folder created directly under the storage root; both log subfolders sit inside it.
     */
    private static String APP_DIR = "RemindMedicine";
    /**
     * Reassigned on every getAppDir call, so a change in storage state is picked up by the next
     * write.
     */
    private static String ROOT_PATH;
    private static final String FORMAT_TIME = "yyyy_MM_dd";
    private static final String FORMAT_ALL_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DEVICE_LOG_PATH = "deviceLog";
    private static final String NET_LOG_PATH = "netLog";

    public static boolean isDebug = true;

    /**
     * Set by initDir; until then getSDPath fails inside getAppDir's try and no usable root is
     * resolved.
     */
    private static Context mContext;


    public static void initDir(Context context) {
        try {
            mContext = context;
            //创建日志目录
            createDirectory(getAppDir());
            // Only the network folder is made here; the device folder is created lazily by
            // getDeviceDir on each device write.
            createDirectory(getNetDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 写入接口日志
     *
     * @param strLog
     */
    public static void writeNetLog(String strLog) {
        try {
            // Each line is the time in FORMAT_ALL_TIME, a tab, then the message, appended to
            // today's net_log file.
            writeFile(getNetDir(), getNetFileName(), DateUtil.formatDate(new Date(System.currentTimeMillis()), FORMAT_ALL_TIME) + "\t" + strLog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入设备日志
     *
     * @param strLog
     */
    public static void writeDeviceLog(String strLog) {
        try {
            writeFile(getDeviceDir(), getDeviceFileName(), DateUtil.formatDate(new Date(System.currentTimeMillis()), FORMAT_ALL_TIME) + "\t" + strLog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new writer per call and closes it in finally, so no handle stays open between log
     * lines; an empty fileName writes nothing.
     */
    private static void writeFile(String filePath, String fileName, String strLog, boolean append) {
        BufferedWriter bufferedWriter = null;
        try {
            File dirPath = new File(filePath);
            if (!dirPath.exists()) {
                // mkdir creates only the last level, so this relies on the app folder already
                // existing.
                dirPath.mkdir();
            }
            if (!TextUtils.isEmpty(fileName)) {
                File file = new File(dirPath, fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Append mode keeps earlier lines of the same day's file.
                bufferedWriter = new BufferedWriter(new FileWriter(file, append));
                bufferedWriter.write(strLog + "\n");
                bufferedWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses mkdir rather than mkdirs, so the parent must already exist; the boolean result is
     * ignored.
     */
    private static void createDirectory(String path) throws Exception {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private static String getDeviceFileName() {
        // The date in FORMAT_TIME changes at midnight, giving one device file per calendar day.
        return "device_log_" + DateUtil.formatDate(new Date(System.currentTimeMillis()), FORMAT_TIME) + ".txt";
    }

    private static String getDeviceDir() throws Exception {
        // Creates the folder before returning its path; getAppDir runs twice here and resolves
        // storage each time.
        createDirectory(getAppDir() + File.separator + DEVICE_LOG_PATH);
        return getAppDir() + File.separator + DEVICE_LOG_PATH;
    }

    private static String getNetDir() throws Exception {
        createDirectory(getAppDir() + File.separator + NET_LOG_PATH);
        return getAppDir() + File.separator + NET_LOG_PATH;
    }

    private static String getNetFileName() {
        return "net_log_" + DateUtil.formatDate(new Date(System.currentTimeMillis()), FORMAT_TIME) + ".txt";
    }

    private static String getAppDir() {
        try {
            ROOT_PATH = getSDPath(mContext);
            createDirectory(ROOT_PATH + File.separator + APP_DIR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ROOT_PATH + File.separator + APP_DIR;
    }

    /**
     * From Android Q on, the app's own external files folder is used; earlier versions use the
     * public external storage root.
     */
    public static String getSDPath(Context context) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        File sdDir = null;
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sdDir = context.getExternalFilesDir(null);
            } else {
                sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            }

        } else {
            // Without mounted storage, logs go under the app's internal files directory.
            sdDir = context.getFilesDir();
        }
        return sdDir.toString();

    }
}
