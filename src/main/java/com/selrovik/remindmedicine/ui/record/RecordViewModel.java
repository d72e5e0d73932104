/*
 * Loads one page of records at a time from the HTTP service, using the stored token, the page
 * number and PAGE_SIZE. The request runs on the io scheduler and its result is handled on the main
 * thread. The view model owns the list the fragment's adapter shows, plus the paging state
 * (mCurPage, isLastPage). Every outcome, success or failure, is reported on RxBus under
 * GET_RECORD_LIST with the page number; failures also carry a message.
 */
package com.selrovik.remindmedicine.ui.record;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusRecordBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecordViewModel extends BaseViewModel {

    public static final int PAGE_SIZE = 10;

    public static final int START_PAGE = 1;

    /**
     * Updated only when a page returns rows, so an empty page never moves it forward. It starts at
     * 0 until the first non-empty page.
     */
    public int mCurPage;

    /**
     * This is shared with RecordListAdapter. It is changed only in the main-thread callback, and
     * it is never reassigned.
     */
    public List<RecordInfo> datas = new ArrayList<>();

    public boolean isLastPage;

    public RecordViewModel(@NonNull Application application) {
        super(application);
        isLastPage = false;
    }

    public void getRecordList(final int page){
        HttpClient.Builder.getService().getRecordList(RootApplication.getToken(), page, PAGE_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseResponse -> {
                    if (listBaseResponse.code == BaseResponse.CODE_SUCCESS) {
                        if (page == START_PAGE) {
                            // The list is cleared only when the page-1 response arrives, so the
                            // old rows stay visible while the refresh is in flight.
                            datas.clear();
                        }
                        // The end of the list is detected only by an empty page. For example,
                        // after two full pages, page 3 returning 0 rows sets isLastPage while
                        // mCurPage stays 2. A short page such as 4 rows does not set it.
                        if (listBaseResponse.data.size() == 0) {
                            isLastPage = true;
                        } else {
                            mCurPage = page;
                            List<RecordInfo> tempDatas = setStateData(listBaseResponse.data);
                            datas.addAll(tempDatas);
                        }

                        RxBus.getDefault().post(RxCodeConstants.GET_RECORD_LIST, new RxBusRecordBean(RxBusRecordBean.GET_LIST_TYPE, true, page));
                    } else {
                        // A reply with a non-success code passes on the server's message.
                        RxBus.getDefault().post(RxCodeConstants.GET_RECORD_LIST, new RxBusRecordBean(RxBusRecordBean.GET_LIST_TYPE, false, page, listBaseResponse.message));
                    }

                }, throwable -> {
                    KLog.e("获取记录列表异常：" + throwable.getMessage());
                    // A network or parsing error passes on a generic string resource as the
                    // message.
                    RxBus.getDefault().post(RxCodeConstants.GET_RECORD_LIST, new RxBusRecordBean(RxBusRecordBean.GET_LIST_TYPE, false, page, mContext.getString(R.string.get_data_failed)));
                });
    }

    /**
     * Marks each record in place and returns the same list. isAllEat is true only when no time
     * slot has status 0: statuses [1,1] give true, [1,0] give false, and an empty timeDatas gives
     * true.
     */
    private List<RecordInfo> setStateData(List<RecordInfo> data) {
        for (int i = 0; i < data.size(); i++) {
            boolean ishave = false;
            for (RecordInfo.TimeDatasBean timeData : data.get(i).timeDatas) {
                if (timeData.status == 0){
                    ishave = true;
                    break;
                }
            }
            data.get(i).isAllEat = !ishave;
        }

        return data;
    }
}
