/*
 * Holds the observable user for the profile screen and runs its server calls through the
 * HttpClient service, with requests on the IO scheduler and results on the main thread.
 * getUserInfo caches the user, binds the push account and posts GET_USER_INFO, to which the
 * activity reacts by re-reading the cache. An avatar change chains an upload-token fetch, an
 * ImgHttpUtil upload, and updateUserInfo with the returned key; a successful update calls
 * getUserInfo again and posts UPDATE_USER_INFO. logout and cancelAccount clear the cache and token
 * on a success or invalid-token code, then restart at the login screen.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.ImgHttpUtil;
import com.selrovik.remindmedicine.http.beans.QiniuTokenBean;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.login.LoginActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * Set only by the activity from the UserInfo cache; nothing in this class writes to it.
     */
    public ObservableField<UserInfo> mUserInfo = new ObservableField<>();
    /**
     * JSON property names for updateUserInfo; of these, only FILE_ID_KEY is used within this
     * class.
     */
    public static final String NICKNAME_KEY = "nickname";
    public static final String HEAD_IMG_URL_KEY = "headImgUrl";
    public static final String FILE_ID_KEY = "fileID";

    public UserInfoViewModel(Application application) {
        super(application);
    }

    /**
     * On a success code it binds push with the user id, saves the user, and posts GET_USER_INFO
     * true. Other codes toast the server message, and exceptions are only logged.
     */
    public void getUserInfo() {
        HttpClient.Builder.getService()
                .getUserInfo(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    KLog.d("获取用户信息："+ response);
                    dismissProgressDialog();
                    if(response.code == BaseResponse.CODE_SUCCESS){
                        RootApplication.doBindTpushAccount(response.data.id);
                        UserInfo.saveUserInfo(response.data);
                        RxBus.getDefault().post(RxCodeConstants.GET_USER_INFO, true);
                    }else{
                        ToastUtil.showToast(response.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("获取用户信息失败：" + throwable);
                });
    }

    public void updateUserInfo(Map<String, String> infoMap) {
        // An empty map shows a toast and returns before any progress dialog or request.
        if(infoMap.isEmpty()){
            ToastUtil.showToast(mContext.getString(R.string.no_update_info));
            return;
        }
        // Each entry becomes a string property, for example {fileID: "abc"} is sent as
        // {"fileID":"abc"}.
        JsonObject jsonObject = new JsonObject();
        for (String key : infoMap.keySet()) {
            jsonObject.addProperty(key, infoMap.get(key));
        }
        showProgressDialog();
        addSubscribe(HttpClient.Builder.getService()
                .updateUserInfo(RootApplication.getToken(), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    KLog.d("更新用户信息："+response);
                    dismissProgressDialog();
                    // The refetch updates the cache and fires GET_USER_INFO, and UPDATE_USER_INFO
                    // notifies other listeners of the change.
                    if (response.code == BaseResponse.CODE_SUCCESS) {
                        ToastUtil.showToast(mContext.getString(R.string.update_success));
                        getUserInfo();
                        RxBus.getDefault().post(RxCodeConstants.UPDATE_USER_INFO, true);
                    } else {
                        ToastUtil.showToast(response.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.showToast(mContext.getString(R.string.update_failed));
                    KLog.e("更新用户信息异常：" + throwable);
                }));
    }

    public void logout() {
        showProgressDialog();
        HttpClient.Builder.getService()
                .logout(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    KLog.d("退出登录：" + response);
                    dismissProgressDialog();
                    // An invalid-token code is handled like success. Local state is cleared first
                    // (cache, token, push registration), then every activity is finished and the
                    // login screen is started.
                    if(response.code == BaseResponse.CODE_SUCCESS || response.code == BaseResponse.TOKEN_INVAIL){
                        ToastUtil.showToast(mContext.getString(R.string.logout_success_str));
                        UserInfo.saveUserInfo(null);
                        RootApplication.setToken("");
                        RootApplication.unResigerTPush();
                        AppManagerUtil.getInstance().finishAllActivity();
                        startActivity(LoginActivity.class);
                    }else{
                        ToastUtil.showToast(response.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    // A transport failure leaves the token and cache untouched, so the user stays
                    // signed in.
                    ToastUtil.showToast("退出登录失败");
                    KLog.e("退出登录失败：" + throwable);
                });
    }

    /**
     * Codes 1 and 3 both end the session here too: the cache and token are cleared, push is
     * unregistered, all activities finish, and the login screen opens.
     */
    public void cancelAccount() {
        showProgressDialog();
        HttpClient.Builder.getService()
                .cancelAccount(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    // Unlike logout, success shows no toast, and the failure toast prefixes the
                    // server message.
                    if(response.code == BaseResponse.CODE_SUCCESS || response.code == BaseResponse.TOKEN_INVAIL){
                        UserInfo.saveUserInfo(null);
                        RootApplication.setToken("");
                        RootApplication.unResigerTPush();
                        AppManagerUtil.getInstance().finishAllActivity();
                        startActivity(LoginActivity.class);
                    }else{
                        ToastUtil.showToast("注销账号失败:"+response.message);
                    }
                }, throwable -> {
                    // An exception leaves the session and the cache as they were.
                    dismissProgressDialog();
                    ToastUtil.showToast("注销账号失败");
                    KLog.e("注销账号异常：" + throwable);
                });
    }

    /**
     * The progress dialog shown here is dismissed by the final subscriber as soon as the token
     * step emits, not when the upload finishes.
     */
    public void uploadImgAndUpdateHead(File file) {
        showProgressDialog();
        addSubscribe(HttpClient.Builder.getService()
                .getQiniuToken(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .doOnNext(r->{
                    if(r.code == BaseResponse.CODE_SUCCESS){
                        KLog.i("qiniu Token:" + r.data.token);
                        QiniuTokenBean.qiniuToken = r.data.token;
                    }else{
                        ToastUtil.showToast(r.message);
                    }
                })
                .flatMap(response -> {
                    // A failed code or empty token skips the upload and emits a message string
                    // that the final subscriber only logs.
                    if (response.code != BaseResponse.CODE_SUCCESS || TextUtils.isEmpty(response.data.token))
                        return Observable.create(emitter -> emitter.onNext("上传错误，token为null"));
                    // The upload is asynchronous and its handler runs outside this chain; flatMap
                    // returns a placeholder observable at once, so the chain ends before the
                    // upload does.
                    ImgHttpUtil.uploadImg(response.data.token, file, null, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                KLog.d("qiniu", "Upload Success");
                                try {
                                    // The storage key from the upload response becomes the fileID
                                    // sent to updateUserInfo.
                                    String keyStr = response.getString("key");
                                    String hash = response.getString("hash");
                                    // Dismisses the progress dialog on the main thread after the
                                    // upload succeeds; updateUserInfo then shows its own progress
                                    // dialog for the profile update.
                                    Observable.create(emitter -> emitter.onNext(keyStr)).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                                        dismissProgressDialog();
                                        KLog.d("keyStr:" + keyStr);
                                    });
                                    Map<String,String> map = new HashMap<>();
                                    map.put(FILE_ID_KEY,keyStr);
                                    updateUserInfo(map);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A failed upload is only logged; no toast appears and the profile
                                // is not updated.
                                KLog.e("qiniu", "Upload Fail");
                            }
                            KLog.d("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                        }
                    });
                    return Observable.create(emitter -> emitter.onNext("上传图片中"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    KLog.d("图片上传："+response);
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("上传图片异常：" + throwable.getMessage());
                }));
    }
}
