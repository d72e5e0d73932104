/*
 * Backs the add/edit-reminder screen: it holds bindable weekday, reminder-method and billing
 * fields, and calls the remote service through HttpClient to fetch notify packages and expiry
 * dates, look up a barcode, save reminders, start a free trial, place orders and upload images.
 * Each request subscribes on the io scheduler, is registered with addSubscribe, and most handle
 * their result on the main thread. There, the handler dismisses the progress dialog and then
 * updates ObservableFields, shows a toast, or posts an RxBus event for other screens to react to.
 * The constructor loads the time arrays and default price strings, then starts getNotifyPackage,
 * which may replace those prices. A successful Alipay payment ends in getExpireDate, and
 * uploadFile writes the returned image key into datas or mAddDrugBean.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.DateUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.cymvvm.utils.gsonutil.GsonUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.ImgHttpUtil;
import com.selrovik.remindmedicine.http.beans.QiniuTokenBean;
import com.selrovik.remindmedicine.http.beans.ScanMedicineRes;
import com.selrovik.remindmedicine.http.callback.BaseResponseConsumer;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.NotifyPackageBean;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusAddRemind;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusPayBean;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusUploadBean;
import com.selrovik.remindmedicine.wxapi.ResWxPayBean;
import com.selrovik.remindmedicine.wxapi.WXManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRemimdViewModel extends BaseViewModel {

    /**
     * Log tag used when the parsed WeChat order is logged in orderPay.
     */
    public static final String WECHAT_PAY_TAG="WechatPay";
    /**
     * The payType values that orderPay sends to getOrder and then branches on; any other value
     * places the order but starts no payment.
     */
    public static final int WECHAT_TYPE = 1;
    public static final int ALIPAY_TYPE = 2;

    /**
     * Field initializers run before this body, so every ObservableField already exists here; the
     * final arrays are filled here because they need mContext.
     */
    public AddRemimdViewModel(Application application) {
        super(application);
        mHourArr = mContext.getResources().getStringArray(R.array.hour_display);
        mMinuteArr = mContext.getResources().getStringArray(R.array.minute_display);
        // Resource price strings act as defaults until a successful getNotifyPackage response
        // overwrites them.
        mSmsAmount = mContext.getString(R.string.three_yuan_per_month);
        mCallAmount = mContext.getString(R.string.six_yuan_per_month);
        // Only starts the request and does not wait for it, so the amounts may still hold the
        // resource defaults when the screen first reads them.
        getNotifyPackage();
    }

    public ObservableField<Boolean> isAdd = new ObservableField<>(true);
    /**
     * All seven days start selected; isValidWeekUnSelect counts these flags.
     */
    public ObservableField<Boolean> isMonday = new ObservableField<>(true);
    public ObservableField<Boolean> isTusesday = new ObservableField<>(true);
    public ObservableField<Boolean> isWesneday = new ObservableField<>(true);
    public ObservableField<Boolean> isThusday = new ObservableField<>(true);
    public ObservableField<Boolean> isFriday = new ObservableField<>(true);
    public ObservableField<Boolean> isSaturday = new ObservableField<>(true);
    public ObservableField<Boolean> isSunday = new ObservableField<>(true);
    public ObservableField<Boolean> isShowAddMedicine = new ObservableField<>(true);
    //提醒方式
    public ObservableField<Boolean> isAppNotidy = new ObservableField<>(true);
    /**
     * SMS and call reminders start off; a successful getFreeDate(1) turns SMS on.
     */
    public ObservableField<Boolean> isSmsNotidy = new ObservableField<>(false);
    public ObservableField<Boolean> isCallNotidy = new ObservableField<>(false);
    public ObservableField<Integer> smsPhoneNum = new ObservableField<>(1);
    public ObservableField<Integer> callPhoneNum = new ObservableField<>(1);

    /**
     * Expiry dates are kept as strings and compared in the yyyy-MM-dd pattern; getExpireDate sets
     * both, and getFreeDate sets only the SMS one.
     */
    public ObservableField<String> mSmsExpireDate = new ObservableField<>();
    public ObservableField<String> mCallExpireDate = new ObservableField<>();
    /**
     * These stay null until getExpireDate receives a non-empty date for that channel.
     */
    public ObservableField<Boolean> isSmsCanContinuePay = new ObservableField<>();
    public ObservableField<Boolean> isCallCanContinuePay = new ObservableField<>();

    /**
     * Drug rows of the reminder; uploadFile writes an uploaded image key into the row at a valid
     * position.
     */
    public List<RemindMedicineInfo.DrugsBean> datas = new ArrayList<>();

    /**
     * Replaced as a whole on each successful getNotifyPackage, never appended to.
     */
    public List<NotifyPackageBean> mNotifyPackageBean = new ArrayList<>();

    public RemindMedicineInfo addRemindInfo;


    //上传时候临时使用的对象信息
    public RemindMedicineInfo.DrugsBean mAddDrugBean;
    //回调之后执行下一个
    public int mWxPayOrderType = -1;


    /**
     * Runs without showing a dialog, but still dismisses one on both outcomes; on failure the list
     * and the amounts are left as they were.
     */
    public void getNotifyPackage(){
        addSubscribe(HttpClient.Builder.getService().getNotifyPackage(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    dismissProgressDialog();
                    // This endpoint is treated as successful only when the code is exactly 1.
                    if (res.code == 1){
                        mNotifyPackageBean.clear();
                        mNotifyPackageBean.addAll(res.data);
                        // Type "1" sets the SMS price and type "2" the call price, other types are
                        // ignored, and if two packages share a type the later one wins.
                        for (NotifyPackageBean bean : mNotifyPackageBean){
                            if (bean.type.equals("1")){
                                mSmsAmount = bean.amount;
                            }else if (bean.type.equals("2")){
                                mCallAmount = bean.amount;
                            }
                        }
                    }else{
                        KLog.e("\u83b7\u53d6\u5957\u9910\u5931\u8d25\uff1a" + res.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u83b7\u53d6\u5957\u9910\u5f02\u5e38\uff1a" + throwable.getMessage());
                }));
    }

    /**
     * Called after a successful Alipay payment so the new expiry dates replace the old ones.
     */
    public void getExpireDate(){
        addSubscribe(HttpClient.Builder.getService().getNotifyExpireDate(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    dismissProgressDialog();
                    if (res.code == 1){
                        mSmsExpireDate.set(res.data.smsExpireDate);
                        mCallExpireDate.set(res.data.callExpireDate);

                        // An empty or null date leaves the flag at its previous value, which stays
                        // null if it was never set.
                        if (!TextUtils.isEmpty(mSmsExpireDate.get())){
                            // The flag is true for any compareDate result except -1, comparing
                            // today against the stored expiry date.
                            isSmsCanContinuePay.set(DateUtil.compareDate(DateUtil.TodayDateUtil.getCurDate(),mSmsExpireDate.get(),"yyyy-MM-dd")!= -1);
                        }

                        if (!TextUtils.isEmpty(mCallExpireDate.get())){
                            isCallCanContinuePay.set(DateUtil.compareDate(DateUtil.TodayDateUtil.getCurDate(),mCallExpireDate.get(),"yyyy-MM-dd")!= -1);
                        }
                    }else{
                        KLog.e("\u83b7\u53d6\u8fc7\u671f\u65e5\u671f\u5931\u8d25\uff1a" + res.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u83b7\u53d6\u8fc7\u671f\u65e5\u671f\u5f02\u5e38\uff1a" + throwable.getMessage());
                }));
    }

    /**
     * True when at least two days are on; for example Monday alone gives count 1 and false, while
     * the default of all seven gives 7 and true.
     */
    public boolean isValidWeekUnSelect(){
        int count = 0;
        if (isMonday.get()) ++count;
        if (isTusesday.get()) ++count;
        if (isWesneday.get()) ++count;
        if (isThusday.get()) ++count;
        if (isFriday.get()) ++count;
        if (isSaturday.get()) ++count;
        if (isSunday.get()) ++count;

        return count >= 2;
    }


    /**
     * 获取药品信息
     * @param barSn  条形码
     */
    public MutableLiveData<BaseResponse<ScanMedicineRes>> getMedicineName(String barSn) {
        showProgressDialog();
        // A new LiveData is created per call, so each caller observes only the result of its own
        // lookup.
        MutableLiveData<BaseResponse<ScanMedicineRes>> liveData = new MutableLiveData<>();
        addSubscribe(HttpClient.Builder.getService().scanbarCode(RootApplication.getToken(), barSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseConsumer<ScanMedicineRes>() {
                    @Override
                    public void acceptSub(BaseResponse<ScanMedicineRes> res) throws Throwable {
                        dismissProgressDialog();
                        if (res.code == BaseResponse.CODE_SUCCESS){
                            // postValue is used so the value reaches observers whatever thread the
                            // consumer runs on.
                            liveData.postValue(res);
                        }else{
                            // Both failure paths post null, so an observer must treat null as a
                            // failed lookup; a server error toasts its own message, while a thrown
                            // error toasts the generic resource text.
                            ToastUtil.showToast(res.message);
                            liveData.postValue(null);
                        }
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u83b7\u53d6\u6761\u5f62\u7801\u5185\u5bb9\u5931\u8d25\uff1a" + throwable.getMessage());
                    ToastUtil.showToast(mContext.getString(R.string.get_medicine_name_error));
                    liveData.postValue(null);
                }));
        // Returned at once, before the request finishes; the value arrives later.
        return liveData;
    }

    /**
     * 添加新提醒。
     */
    public void addRemind(RemindMedicineInfo bean) {
        // A null bean is ignored without a dialog or toast.
        if (bean == null) return;
        showProgressDialog();
        addSubscribe(HttpClient.Builder.getService().addRemind(RootApplication.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    dismissProgressDialog();
                    if (res.code == BaseResponse.CODE_SUCCESS){
                        ToastUtil.showToast(mContext.getString(R.string.add_success));
                        // Listeners on ADD_UPDATE_REMIND are told a reminder was added;
                        // updateRemind uses the same code with a different type.
                        RxBus.getDefault().post(RxCodeConstants.ADD_UPDATE_REMIND,new RxBusAddRemind(RxBusAddRemind.ADD_SAVA_TYPE, true));
                    }else{
                        ToastUtil.showToast(res.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u6dfb\u52a0\u63d0\u9192\u5f02\u5e38\uff1a" + throwable.getMessage());
                    ToastUtil.showToast(mContext.getString(R.string.add_failed));
                }));
    }

    /**
     * 更新已存在提醒
     */
    public void updateRemind(RemindMedicineInfo bean){
        // An update needs the server id of an existing reminder; without it no request is sent.
        if (bean == null || TextUtils.isEmpty(bean.id)){
            ToastUtil.showToast(mContext.getString(R.string.invalid_save));
            return;
        }
        showProgressDialog();
        addSubscribe(HttpClient.Builder.getService().updateRemind(RootApplication.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    dismissProgressDialog();
                    if (res.code == BaseResponse.CODE_SUCCESS){
                        ToastUtil.showToast(mContext.getString(R.string.update_success));
                        // Same event code as addRemind, told apart by UPDATE_SAVA_TYPE.
                        RxBus.getDefault().post(RxCodeConstants.ADD_UPDATE_REMIND,new RxBusAddRemind(RxBusAddRemind.UPDATE_SAVA_TYPE, true));
                    }else{
                        ToastUtil.showToast(res.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u66f4\u65b0\u63d0\u9192\u5f02\u5e38\uff1a" + throwable.getMessage());
                    ToastUtil.showToast(mContext.getString(R.string.update_failed));
                }));
    }


    //num 1 短信 ； 2 电话
    public void getFreeDate(int num){
        showProgressDialog();
        addSubscribe(HttpClient.Builder.getService().getFreeDate(RootApplication.getToken(),num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    dismissProgressDialog();
                    // Set on every response, even when the code is not 1.
                    RootApplication.isNeedRefreshRemind = true;
                    if (res.code == 1){
                        // Only the SMS case changes local state; for num 2 the call switch and
                        // date are left for listeners of the event below to handle.
                        if (num == 1){
                            isSmsNotidy.set(true);
                            mSmsExpireDate.set(res.data);
                        }
                        ToastUtil.showToast(mContext.getString(R.string.open_success_str));
                        // Event 1009 with type 13 carries the returned date and num, so listeners
                        // know which channel was opened.
                        RxBus.getDefault().post(1009, new RxBusPayBean(13, res.data, num));
                    }else{
                        ToastUtil.showToast(res.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u5f00\u542f\u9996\u6b21\u77ed\u4fe1\u5f02\u5e38\uff1a" + throwable.getMessage());
                    ToastUtil.showToast(mContext.getString(R.string.free_sms_notify_error));
                }));
    }


    /**
     * @param orderType 订单类型
     * @param payType   支付类型（1:微信； 2:支付宝）
     */
    public void orderPay(Activity activity, int orderType, int payType) {
        //判断是否安装微信
        if (payType == WECHAT_TYPE && !WXManager.getInstance(mContext).isWxAppInstalled()) {
            // If WeChat is chosen but not installed, a type-11 pay event carrying false is posted
            // and no order is requested.
            RxBus.getDefault().post(1009,new RxBusPayBean(11,false));
            return;
        }
        showProgressDialog();
        addSubscribe(HttpClient.Builder.getService().getOrder(RootApplication.getToken(), orderType, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    dismissProgressDialog();
                    if (res.code == 1) {
                        // For Alipay the order string from the server goes straight into aliPay.
                        if (payType == ALIPAY_TYPE) {
                            //支付宝下单成功，去唤起支付
                            aliPay(activity, res.data.order, orderType);
                        } else if (payType == WECHAT_TYPE) {
                            //微信下单成功，去唤起支付
                            ResWxPayBean resWxPayBean = GsonUtil.gsonToBean(res.data.order, ResWxPayBean.class);
                            // For WeChat the order field is JSON that is parsed into the pay
                            // request.
                            KLog.d(WECHAT_PAY_TAG,"\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\uff1a" + resWxPayBean.toString());
                            // Stored before payment starts because the WeChat result arrives
                            // outside this method, and the order type must be known then.
                            mWxPayOrderType = orderType;
                            // When wxPayInfo returns false, a type-11 event with null is posted so
                            // listeners can report the failure.
                            if (!WXManager.getInstance(mContext).wxPayInfo(resWxPayBean)) {
                                RxBus.getDefault().post(1009, new RxBusPayBean(11, null));
                            }
                        }
                    } else {
                        ToastUtil.showToast(res.message);
                    }

                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u8ba2\u5355\u83b7\u53d6\u5f02\u5e38\uff1a" + throwable.getMessage());
                    ToastUtil.showToast(mContext.getString(R.string.order_get_error));
                }));
    }

    /**
     * 支付宝下单成功，去唤起支付
     */
    public void aliPay(Activity activity, String orderInfo,int type) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread created for each
        // call.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                KLog.d("\u652f\u4ed8\u5b9d\u652f\u4ed8\u7ed3\u679c\uff1a", result.toString());

                // Only status 9000 refreshes the expiry dates; every other status skips that
                // refresh.
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    //支付成功获取过期日期
                    getExpireDate();
                }
                // Posted for every result, from this background thread, with the raw result map
                // and the order type.
                RxBus.getDefault().post(1009, new RxBusPayBean(12, result,type));
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * First fetches an upload token; doOnNext stores it, flatMap starts the upload, and the upload
     * callback, not the final subscriber, writes the result. pos is the drug row that gets the
     * image; a value outside the list, such as -1, means the drug still being added.
     */
    public void uploadFile(final File file, int pos) {
        //获取七牛token，正式上传在onNext当中。
        addSubscribe(HttpClient.Builder.getService().getQiniuToken(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<QiniuTokenBean>>() {
                    @Override
                    public void accept(BaseResponse<QiniuTokenBean> response) throws Throwable {
                        if (response.code == BaseResponse.CODE_SUCCESS){
                            KLog.i("qiniu Token received");
                            // Kept in a static field, so the latest token is shared across
                            // instances.
                            QiniuTokenBean.qiniuToken = response.data.token;
                        }else{
                            ToastUtil.showToast(response.message);
                        }
                    }
                })
                //拿到token之后处理下一步
                .flatMap(new Function<BaseResponse<QiniuTokenBean>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<QiniuTokenBean> response) throws Throwable {
                        // A failed response or empty token skips the upload and emits an error
                        // message instead.
                        if (response.code == BaseResponse.CODE_SUCCESS && !TextUtils.isEmpty(response.data.token)){
                            ImgHttpUtil.uploadImg(response.data.token, file, null , new UpCompletionHandler(){
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()){
                                        KLog.d("qiniu","Upload Success");
                                        try {
                                            // A missing "key" throws JSONException, which is
                                            // caught, so nothing is stored or posted.
                                            String keyStr = response.getString("key");
                                            // The hash is only read, yet a missing hash also
                                            // throws and skips storing the key.
                                            response.getString("hash");
                                            // Returns to the main thread to dismiss the dialog,
                                            // because this callback may run elsewhere.
                                            Observable
                                                    .create(emitter -> emitter.onNext(keyStr))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(result ->{
                                                        dismissProgressDialog();
                                                        KLog.d("keyStr:" + keyStr);
                                                    });
                                            //为集合赋值
                                            if (pos > -1 && pos < datas.size()) {
                                                datas.get(pos).setImgUrl(keyStr);
                                            }else{
                                                if (mAddDrugBean == null){
                                                    mAddDrugBean = new RemindMedicineInfo.DrugsBean();
                                                }
                                                mAddDrugBean.setImgUrl(keyStr);
                                            }
                                            // Listeners on UPLOAD_IMG_SUCCESS get the key only
                                            // after it has been stored.
                                            RxBus.getDefault().post(RxCodeConstants.UPLOAD_IMG_SUCCESS,new RxBusUploadBean(true,keyStr));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }else{
                                        // A failed upload is only logged; no event is posted.
                                        KLog.e("qiniu","Upload Fail");
                                    }
                                    KLog.d("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                }
                            });
                        }else{
                            //Token为空
                            return Observable.create(emitter -> emitter.onNext("\u4e0a\u4f20\u9519\u8bef\uff0ctoken\u4e3anull"));
                        }
                        // Emitted as soon as the upload starts, so the subscriber below logs and
                        // dismisses the dialog before the upload finishes.
                        return Observable.create(emitter -> emitter.onNext("\u4e0a\u4f20\u56fe\u7247\u4e2d"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res ->{
                    dismissProgressDialog();
                    KLog.d("\u56fe\u7247\u4e0a\u4f20\uff1a" + res);
                },throwable -> {
                    dismissProgressDialog();
                    KLog.e("\u4e0a\u4f20\u56fe\u7247\u5f02\u5e38\uff1a" + throwable.getMessage());
                }));
    }


    public boolean isContinuePay;

    //提醒方式显示时间
    public final String[] mHourArr;
    /**
     * Loaded once in the constructor from resources and never replaced.
     */
    public final String[] mMinuteArr;
    /**
     * Starts as the resource price and takes the amount of the type "1" package when one arrives.
     */
    public String mSmsAmount ;
    public String mCallAmount ;
}
