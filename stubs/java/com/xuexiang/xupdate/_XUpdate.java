package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Part of the XUpdate replacement (library not served): starts the system's package installer
 * for a downloaded apk. From Android 7 the file goes through the app's FileProvider, whose
 * authority is the package name plus ".fileProvider" (as in cymvvm FileUtil.toUri), so the
 * provider's paths must cover the apk cache folder.
 */
public final class _XUpdate {

    private _XUpdate() {
    }

    public static boolean startInstallApk(Context context, File apkFile) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileProvider", apkFile)
                : Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }
}
