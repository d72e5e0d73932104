/*
 * Declares the Retrofit endpoints of the reminder backend and builds the service that calls them.
 * Builder.getService refreshes the shared header map from stored preferences, then hands it,
 * Constant.BASE_URL and a TokenInterceptor to BuildRetrofitServiceFactory. The session is
 * therefore read at the moment the service is built. Each endpoint returns an RxJava Observable of
 * BaseResponse around its payload. Eighteen of the endpoints carry the user token as the usertoken
 * query parameter. phoneLogin, getVersion, getSmsCode and addMessageBoard take none.
 */
package com.selrovik.remindmedicine.http;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.http.BuildRetrofitServiceFactory;
import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.remindmedicine.http.beans.NickNameResBean;
import com.selrovik.remindmedicine.http.beans.PayResBean;
import com.selrovik.remindmedicine.http.beans.PhoneLoginRequest;
import com.selrovik.remindmedicine.http.beans.QiniuTokenBean;
import com.selrovik.remindmedicine.http.beans.ScanMedicineRes;
import com.selrovik.remindmedicine.http.beans.VersionResBean;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.beans.NotifyExpireBean;
import com.selrovik.remindmedicine.ui.beans.NotifyPackageBean;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.UserInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit creates the implementation from these annotations. Each relative path is resolved
 * against the base URL given in getService.
 */
public interface HttpClient {
    String TAG = "HttpClient";

    /**
     * Interface fields are implicitly static and final, but only the reference is final: this one
     * map is edited in place by every getService call.
     */
    static Map<String, String> baseHeaders =  new HashMap<String, String>() {
        {
            // JSON content type goes with every request, matching the @Body objects that Retrofit
            // serializes.
            put("Content-Type", "application/json");
        }
    };

    class Builder {
        /**
         * Obtain a service only after a login or logout has saved or removed the session, because
         * the header is read only here.
         */
        public static HttpClient getService() {
            // The session header is sent only while a non-empty session is stored; an earlier one
            // is dropped first, so it goes once the stored session is cleared.
            HttpClient.baseHeaders.remove("session");
            // A key stored with an empty value adds no header. For example, session saved as ""
            // leaves the map with Content-Type alone.
            if (SPUtil.containsKey("session")) {
                // The cast assumes the stored value is a String. Any other type stored under this
                // key would throw.
                String session = (String) SPUtil.get("session", "");
                if (!TextUtils.isEmpty(session)) {
                    HttpClient.baseHeaders.put("session", session);
                }
            }
            // Every service built here carries the current headers and a new TokenInterceptor.
            return BuildRetrofitServiceFactory.getInstance().create(
                    HttpClient.class,
                    Constant.BASE_URL,
                    baseHeaders,
                    new TokenInterceptor());
        }
    }

    /**
     * 手机登录
     */
    @POST("smb-sys/applogin")
    Observable<BaseResponse<UserInfo>> phoneLogin(@Body PhoneLoginRequest phoneLoginRequest);

    /**
     * 新增提醒
     */
    @POST("smb-remind/add")
    Observable<BaseResponse<String>> addRemind(@Query("usertoken") String usertoken,
                                               @Body RemindMedicineInfo requestBody);

    /**
     * 修改提醒
     */
    @POST("smb-remind/update")
    Observable<BaseResponse<String>> updateRemind(@Query("usertoken") String usertoken,
                                                  @Body RemindMedicineInfo requestBody);

    /**
     * 更改提醒状态
     */
    @POST("smb-remind/updateStatus")
    Observable<BaseResponse<String>> updateRemindStatus(@Query("usertoken") String usertoken,
                                               @Body JsonObject requestBody);
    /**
     * 删除 提醒
     */
    @GET("smb-remind/delete")
    Observable<BaseResponse<String>> deleteRemind(@Query("usertoken") String usertoken,
                                                                 @Query("id") String id);

    /**
     * 获取提醒列表
     */
    @GET("smb-remind/list")
    Observable<BaseResponse<List<RemindMedicineInfo>>> getRemindList(@Query("usertoken") String usertoken);

    /**
     * 记录列表
     */
    @GET("smb-remind/records")
    Observable<BaseResponse<List<RecordInfo>>> getRecordList(@Query("usertoken") String usertoken,
                                                             @Query("startPage") int startPage,
                                                             @Query("pageSize") int pageSize);


    /**
     * 获取版本信息
     */
    @GET("smb-remind/version")
    Observable<BaseResponse<VersionResBean>> getVersion();


    /**
     * 获取 token
     */
    @GET("smb-box/param/getQiniuParams")
    Observable<BaseResponse<QiniuTokenBean>> getQiniuToken(@Query("usertoken") String usertoken);

    /**
     * 获取头像列表
     */
    @GET("smb-sys/user/avatars")
    Observable<BaseResponse<List<String>>> getAvatarList(@Query("usertoken") String usertoken);

    /**
     * 获取昵称列表
     */
    @GET("smb-sys/user/nicknames")
    Observable<BaseResponse<NickNameResBean>> getNickNameList(@Query("usertoken") String usertoken);


    /**
     * 修改 用户信息
     */
    @POST("smb-sys/user/update")
    Observable<BaseResponse<String>> updateUserInfo(@Query("usertoken") String usertoken,
                                         @Body JsonObject body);

    /**
     * 获取 当前用户信息
     */
    @GET("smb-sys/user/getcurrentuserinfo")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Query("usertoken") String usertoken);

    /**
     * 到期提醒
     */
    @GET("smb-remind/getExpireDate")
    Observable<BaseResponse<NotifyExpireBean>> getNotifyExpireDate(@Query("usertoken") String usertoken);


    /**
     * 到期打包
     */
    @GET("smb-remind/getPackages")
    Observable<BaseResponse<List<NotifyPackageBean>>> getNotifyPackage(@Query("usertoken") String usertoken);

    /**
     * 发送验证码
     */
    @GET("smb-msg/msg/msgcode")
    Observable<BaseResponse<String>> getSmsCode(@Query("phone") String phone,
                                                @Query("source") int source);

    /**
     * 退出登录
     */
    @GET("smb-sys/applogout")
    Observable<BaseResponse<String>> logout(@Query("usertoken") String usertoken);

    /**
     * 反馈问题
     */
    @GET("smb-box/medMember/addMessageBoard")
    Observable<BaseResponse<String>> addMessageBoard(@Query("content") String content);

    /**
     * 注销账号
     */
    @GET("smb-sys/user/destroy")
    Observable<BaseResponse<String>> cancelAccount(@Query("usertoken") String usertoken);


    /**
     * 获取 免费订单
     */
    @GET("smb-remind/getFreeDate?")
    Observable<BaseResponse<String>> getFreeDate(@Query("usertoken") String usertoken,
                                                 @Query("type") int type);

    /**
     * 获取 订单
     */
    @GET("smb-box/pay/getOrder")
    Observable<BaseResponse<PayResBean>> getOrder(@Query("usertoken") String usertoken,
                                                  @Query("orderType") int orderType,
                                                  @Query("payType") int payType);


    /**
     * Looks up a scanned barcode: the raw code goes as the code query parameter, and the result is
     * wrapped as ScanMedicineRes.
     */
    @GET("smb-box/medicinebox/scanbarcode")
    Observable<BaseResponse<ScanMedicineRes>> scanbarCode(@Query("usertoken") String usertoken,
                                                          @Query("code") String code);




}
