/*
 * Loads, classifies, updates and deletes the user's reminders through HttpClient, and keeps the
 * loaded items in datas, the list the fragment's adapter draws. Requests run on the io scheduler,
 * and their results are handled on the main thread. Results reach the screen as RxBus posts on
 * GET_REMIND_LIST. A successful load runs setRemindState before it posts, so states and order are
 * set before the fragment reads datas. A successful status change or delete ends with a reload.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.app.Application;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.DateUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusRemindBean;
import com.selrovik.remindmedicine.ui.login.LoginActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemindViewModel extends BaseViewModel {

    /**
     * Filled only by clearing and refilling in getRemindList, so the list object the adapter was
     * given stays the same.
     */
    public List<RemindMedicineInfo> datas = new ArrayList<>();

    public RemindViewModel(Application application) {
        super(application);
    }

    /**
     * isShowDiolog only decides whether a progress dialog appears; it is dismissed on every
     * outcome. An expired-token reply clears the saved user and the token, closes all activities
     * and opens login, and posts nothing on RxBus.
     */
    public void getRemindList(boolean isShowDiolog) {
        if (isShowDiolog) {
            showProgressDialog();
        }
        HttpClient.Builder.getService()
                .getRemindList(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    dismissProgressDialog();
                    // Cleared on success, on an error code and on an exception, so a requested
                    // refresh is not repeated.
                    RootApplication.isNeedRefreshRemind = false;
                    if (it.code == BaseResponse.CODE_SUCCESS) {
                        datas.clear();
                        datas.addAll(it.data);
                        setRemindState();
                        RxBus.getDefault().post(RxCodeConstants.GET_REMIND_LIST, new RxBusRemindBean(RxBusRemindBean.GET_LIST_TYPE, true));
                    } else if (it.code == BaseResponse.TOKEN_INVAIL) {
                        ToastUtil.showToast(mContext.getString(R.string.login_invail_str));
                        UserInfo.saveUserInfo(null);
                        RootApplication.setToken("");
                        AppManagerUtil.getInstance().finishAllActivity();
                        startActivity(LoginActivity.class);
                    } else {
                        ToastUtil.showToast(it.message);
                        RxBus.getDefault().post(RxCodeConstants.GET_REMIND_LIST, new RxBusRemindBean(RxBusRemindBean.GET_LIST_TYPE, false,it.message));
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    RootApplication.isNeedRefreshRemind = false;
                    // Network errors post a failure event with the generic get_data_failed
                    // message.
                    RxBus.getDefault().post(RxCodeConstants.GET_REMIND_LIST, new RxBusRemindBean(RxBusRemindBean.GET_LIST_TYPE, false,mContext.getString(R.string.get_data_failed)));
                    KLog.e("获取提醒列表异常："+throwable.getMessage());
                });
    }

    /**
     * Marks today's reminders: 0 = due within the last 600 units, 1 = nearest upcoming, 2 = passed.
     */
    private void setRemindState() {
        // index tracks today's future reminder closest to now, and gapTime holds its distance. A
        // gapTime of 0 means no such reminder has been found yet.
        int index = -1;
        long gapTime = 0;
        for (int i = 0; i < datas.size(); i++) {
            RemindMedicineInfo bean = datas.get(i);
            // Reminders not scheduled today, and skipped ones, keep the state they arrived with.
            if (!bean.week.contains(DateUtil.TodayDateUtil.getCurWeek())) {
                continue;
            }
            if (bean.isJump()) {
                continue;
            }
            String time = bean.remindTime;
            // A delayed reminder is measured from its shifted time instead of remindTime.
            if (bean.isDelay()) {
                time = bean.getTimeDescTimeStr();
            }
            // Today's date and the HH:mm time are joined with no separator, to match the pattern
            // yyyy-MM-ddHH:mm.
            long remindTimeLong = DateUtil.date2TimeLong(DateUtil.TodayDateUtil.getCurDate() + time,"yyyy-MM-ddHH:mm");
            // cTime is now minus the reminder time, so it is positive once the time has passed.
            // For example, cTime 150 falls in the window and gives state 0 with gapSTime 450. For
            // two others at -300 and -900, the -300 one becomes state 1.
            long cTime = DateUtil.TodayDateUtil.getCurTimeLong() - remindTimeLong;
            if (cTime >= 0 && cTime <= 600L) {
                datas.get(i).state = 0;
                datas.get(i).gapSTime = 600L - cTime;
            } else if (cTime < 0) {
                if (gapTime == 0 || gapTime > Math.abs(cTime)) {
                    index = i;
                    gapTime = Math.abs(cTime);
                }
            }else{
                // More than 600 past the reminder time counts as passed.
                datas.get(i).state = 2;
            }
        }

        // Marks the nearest upcoming reminder before sorting, because index refers to the unsorted
        // order.
        if (index >= 0 && index < datas.size()) {
            datas.get(index).state = 1;
        }

        // Sorting uses RemindMedicineInfo's own ordering, so rows may move after their states are
        // set.
        Collections.sort(datas);
    }

    /**
     * Sends remindId and status as a JSON body. On success it posts UPDATE_STATUS_TYPE at once and
     * reloads one second later through a Handler on the main thread. Failures only show a toast.
     */
    public void updateRemindStatus(String remindId, int status) {
        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("remindId", remindId);
        params.addProperty("status", status);
        HttpClient.Builder.getService()
                .updateRemindStatus(RootApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    dismissProgressDialog();
                    if (it.code == BaseResponse.CODE_SUCCESS) {
                        ToastUtil.showToast(mContext.getString(R.string.remind_state_update_success));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRemindList(false);
                            }
                        },1000);
                        RxBus.getDefault().post(RxCodeConstants.GET_REMIND_LIST, new RxBusRemindBean(RxBusRemindBean.UPDATE_STATUS_TYPE, true));
                    } else {
                        ToastUtil.showToast(it.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.showToast(mContext.getString(R.string.update_status_failed));
                    KLog.e("更新提醒状态异常："+throwable.getMessage());
                });
    }

    /**
     * On success it reloads right away, without the delay used after a status change.
     */
    public void deleteRemind(String id) {
        showProgressDialog();
        HttpClient.Builder.getService()
                .deleteRemind(RootApplication.getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    dismissProgressDialog();
                    if (it.code == BaseResponse.CODE_SUCCESS) {
                        ToastUtil.showToast(mContext.getString(R.string.delete_success));
                        getRemindList(false);
                    } else {
                        ToastUtil.showToast(it.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.showToast(mContext.getString(R.string.delete_failed));
                    KLog.e("删除提醒异常："+throwable.getMessage());
                });
    }

}
