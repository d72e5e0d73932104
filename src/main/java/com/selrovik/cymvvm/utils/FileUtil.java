package com.selrovik.cymvvm.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    public final static int TYPE_MP4 = 1;
    public final static int TYPE_JPG = 2;

    public static String getDownloadDir(Context context) {
        // The app-specific Downloads directory on external storage, which needs no storage
        // permission.
        String directory =context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File destDir = new File(directory);
        if (!destDir.exists()) {
            // A mkdir failure is only logged; the path is returned either way.
            if (!destDir.mkdir()) {
                KLog.e(TAG, "saveImage2SandBox: mkdir failed! Directory: " + directory);

            }
        }
        return directory;
    }


    public static String getPath(Activity activity) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        Activity myActivity = reference.get();
        Context context = myActivity.getBaseContext();
        String path = "";
        // App-specific external files are used when storage is mounted or not removable; otherwise
        // the internal files directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            path = Objects.requireNonNull(context.getExternalFilesDir(null)).getPath();
        } else {
            path = context.getFilesDir().getPath();
        }
        return path;
    }

    public static String getDCIMName(int type) {
        // The millisecond timestamp keeps names distinct for calls at least 1 ms apart; the name
        // contains spaces and colons.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String res = simpleDateFormat.format(new Date());
        // Any type other than TYPE_MP4 gets .jpg.
        if (type == TYPE_MP4) {
            return res + ".mp4";
        } else {
            return res + ".jpg";
        }
    }

    public static String getFilePathByUri_BELOWAPI11(Uri uri, Context context) {
        String path = null;
        // Only content: URIs are queried; file: and other schemes return null, and a row without a
        // DATA value gives null too.
        if ("content".equals(uri.getScheme())) {
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }


    /**
     * 通过图片的真实path 获取到相对应的  Uri
     * @param filePath  图片真实路径
     */
    public static Uri getMediaUriFromPath(Context context, String filePath) {
        //1.获取uri的 查询字段
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Reduces the path to its file name, e.g. /a/b/c.jpg becomes c.jpg, so matching is by
        // display name only.
        filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
        //2.创建查询条件
        String selection = MediaStore.Images.Media.DISPLAY_NAME + "= ?";
        //3.查询
        Cursor cursor = context.getContentResolver().query(mediaUri, null, selection, new String[]{filePath}, null);
        Uri uri = null;
        // With several images of the same name, the first row in the provider's order wins; no
        // match returns null.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            uri = ContentUris.withAppendedId(mediaUri, id);
        }
        cursor.close();
        return uri;
    }

    /**
     * 文件的路径转 路径的URI
     */
    public static Uri toUri(Context context,String filePath){
        Uri uri;
        
        // From API 24 a content URI comes from FileProvider. The authority packageName +
        // ".fileProvider" must match a provider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上通过FileProvider生成content uri
            uri = FileProvider.getUriForFile(context,
                    context.getApplicationInfo().packageName+".fileProvider",
                    new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        
        return uri;
    }
}
