/*
 * Looks for a newer app version and, on request, downloads and installs it. initData asks the view
 * model for the latest version. When the server reports a newer one, the view model stores it and
 * posts UPDATE_APP_VERSION, which shows the download button and the new version number. Pressing
 * the button downloads the APK through XUpdate, using an OkHttp-based service and the app's
 * download directory. The progress button moves through its downloading and finished states, and
 * after the installer is launched it returns to normal. The view model's isAppUpdating flag is
 * true from the start of a download until it completes or fails.
 */
package com.selrovik.remindmedicine.ui.me;

import android.view.View;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.OKHttpUpdateHttpService;
import com.selrovik.cymvvm.utils.FileUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.views.DownloadProgressButton;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityUpdateVersionBinding;
import com.selrovik.remindmedicine.http.beans.VersionResBean;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

public class UpdateVersionActivity extends BaseActivity<ActivityUpdateVersionBinding, UpdateVersionViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_version;
    }

    @Override
    public void initData() {
        mBinding.setViewModel(mViewModel);
        mViewModel.getVersion();
        // Shows the view model's fixed version string, for example "V1.0.1".
        mBinding.tvVersion.setText("V" + mViewModel.currentVersion);
        mBinding.tvCommit.setCurrentText(getString(R.string.download_str));
        mBinding.tvCommit.setState(DownloadProgressButton.STATE_NORMAL);
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        Disposable subscription = RxBus.getDefault().toObservable(RxCodeConstants.UPDATE_APP_VERSION, VersionResBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionRespone -> {
                    // The button becomes visible only when a newer version event arrives;
                    // otherwise the layout's own visibility stands.
                    mBinding.tvCommit.setVisibility(View.VISIBLE);
                    mBinding.tvTip.setText(String.format(getString(R.string.find_new_version), versionRespone.version));
                });
        mViewModel.addSubscribe(subscription);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());

        mBinding.tvCommit.setOnClickListener(v -> {
            // A click does nothing until the view model has stored a newer version.
            if (mViewModel.versionResBean != null) {
                useApkDownLoadFunction(mViewModel.versionResBean.downloadUrl);
            }
        });
    }


    @Permission("android.permission-group.STORAGE")
    private void useApkDownLoadFunction(String mDownloadUrl) {
        XUpdate.newBuild(this)
                .updateHttpService(new OKHttpUpdateHttpService())
                .apkCacheDir(FileUtil.getDownloadDir(getApplicationContext()))
                .build()
                .download(mDownloadUrl, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        mViewModel.isAppUpdating.set(true);
                        mBinding.tvCommit.setState(DownloadProgressButton.STATE_DOWNLOADING);
                        mBinding.tvCommit.setCurrentText("开始下载");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // Progress is treated as a fraction: 0.456 becomes 45.6, which Math.round
                        // turns into 46.
                        float percent = progress * 100;
                        KLog.d("下载进度：" + Math.round(percent));
                        mBinding.tvCommit.setProgressText("进度", Math.round(percent));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        mViewModel.isAppUpdating.set(false);
                        mBinding.tvCommit.setState(DownloadProgressButton.STATE_FINISH);
                        mBinding.tvCommit.setCurrentText(getString(R.string.download_finish));
                        KLog.d("apk下载完毕，文件路径：" + file.getPath());
                        installAPKFile(file.getPath());
                        // After the installer is launched, the label changes to installing and the
                        // state returns to normal, so the button can be pressed again.
                        mBinding.tvCommit.setCurrentText(getString(R.string.install_ing));
                        mBinding.tvCommit.setState(DownloadProgressButton.STATE_NORMAL);
                        // Returning false tells XUpdate not to install the file itself, because
                        // installAPKFile has already started the install here.
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        KLog.e("errorMsg：" + throwable.getMessage());
                        // Only the flag is cleared here; the button keeps its downloading state
                        // and last text.
                        mViewModel.isAppUpdating.set(false);
                    }

                });
    }

    @Permission("android.permission-group.STORAGE")
    private void installAPKFile(String path) {
        // Turns the path back into a File for XUpdate's installer.
        _XUpdate.startInstallApk(this, FileUtils.getFileByPath(path));
    }

}
