/*
 * Holds the app's version string and asks the server for the latest release, comparing the two to
 * decide whether an update is needed. The result goes into the shared
 * RootApplication.isNeedAppUpdate flag. For a newer version, the response bean is also stored in
 * versionResBean and posted on the RxBus for the update screen. isAppUpdating is an observable
 * flag that the update screen sets while a download is running.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.StringUtils;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.beans.VersionResBean;
import com.selrovik.remindmedicine.ui.base.RootApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UpdateVersionViewModel extends BaseViewModel {

    /**
     * A fixed string compared against the server's version; it is not read from the installed
     * package.
     */
    public String currentVersion = "1.0.1";
    public ObservableField<Boolean> isAppUpdating = new ObservableField<>(false);
    /**
     * Null until a newer version is found; the download button needs it to be set.
     */
    public VersionResBean versionResBean = null;

    public UpdateVersionViewModel(Application application) {
        super(application);
    }

    public void getVersion() {
        // Versions that start with "0.0", or contain "beta" or "alpha" in any case, skip the check
        // entirely, with no dialog and no request; "1.0.1-Beta" would skip.
        if (currentVersion.startsWith("0.0")
                || (currentVersion.toLowerCase().contains("Beta".toLowerCase()))
                || currentVersion.toLowerCase().contains("alpha".toLowerCase())) {
            return;
        }
        showProgressDialog();
        addSubscribe(HttpClient.Builder
                .getService()
                .getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.code == BaseResponse.CODE_SUCCESS) {
                        // A true result from StringUtils.compareVersion with the server version
                        // first is taken to mean an update is available.
                        if (StringUtils.compareVersion(response.data.version, currentVersion)) {
                            KLog.e("有版本需要更新,最新版本：" + response.data.version);
                            RootApplication.isNeedAppUpdate = true;
                            // Stored before the bus post, because the activity's click handler
                            // reads this field.
                            versionResBean = response.data;
                            RxBus.getDefault().post(RxCodeConstants.UPDATE_APP_VERSION, response.data);
                        } else {
                            // Only a successful reply that is not newer resets the global flag; a
                            // failure code or a thrown error leaves it unchanged.
                            RootApplication.isNeedAppUpdate = false;
                        }
                    } else {
                        ToastUtil.showToast(response.message);
                    }

                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("获取版本信息异常："+throwable);
                }));
    }
}
