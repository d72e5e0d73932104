/*
 * Shows the paged list of medicine-taking records and keeps it current. The adapter is built over
 * the view model's own datas list, so the view model fills that list and the fragment only redraws
 * it. Loads start on resume, on pull-to-refresh and on load-more. The fragment never reads a
 * result directly: it waits for the RxBus GET_RECORD_LIST event the view model posts after each
 * request, then picks a placeholder and refreshes the adapter.
 */
package com.selrovik.remindmedicine.ui.record;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.cymvvm.base.BaseFragment;
import com.selrovik.cymvvm.base.adapter.NullData;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.RecordFragmentBinding;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusRecordBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class RecordFragment extends BaseFragment<RecordFragmentBinding, RecordViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment;
    }

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    private RecordListAdapter mAdapter;

    @Override
    public void initData() {
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An earlier empty page may have set isLastPage to true, so it is cleared before reloading
        // from the first page; otherwise load-more would stay blocked after returning to this
        // screen.
        mViewModel.isLastPage = false;
        mViewModel.getRecordList(RecordViewModel.START_PAGE);
    }


    private void initRecycler() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the same list instance as the view model, so the view model must clear
        // and add to datas rather than replace it.
        mAdapter = new RecordListAdapter(getContext(), mViewModel.datas);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.GET_RECORD_LIST, RxBusRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusBean -> {
                    if (rxBusBean.type == RxBusRecordBean.GET_LIST_TYPE) {
                        if(rxBusBean.isSuccess){
                            // This runs only after a successful load. For example, if page 1
                            // returns no rows, the view model has already cleared datas, the size
                            // is 0, and the "no records" placeholder is shown.
                            if (mViewModel.datas.size() == 0) {
                                mAdapter.setShowNull(true);
                                mAdapter.setNullData(new NullData(getString(R.string.no_record_medicine_str), R.drawable.ic_no_record_data));
                            }
                        }else {
                            // A failed later page keeps the rows already loaded. Only a failure on
                            // page 1 clears the list and shows the error message with the
                            // no-network image.
                            if (rxBusBean.page == RecordViewModel.START_PAGE) {
                                mViewModel.datas.clear();
                                mAdapter.setShowNull(true);
                                mAdapter.setNullData(new NullData(rxBusBean.msg, R.drawable.ic_no_network));
                            }
                        }
                        // This runs on success and on failure alike, since by now the view model
                        // has already changed datas.
                        mAdapter.notifyDataSetChanged();
                    }
                });
        mViewModel.addSubscribe(disposable);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.recyclerView.setListener(() -> {
            mViewModel.isLastPage = false;
            mViewModel.getRecordList(RecordViewModel.START_PAGE);
        }, () -> {
            // The recycler view is told whether the last page was reached before any request. The
            // next page follows the last page that returned rows: with mCurPage at 2, page 3 is
            // requested.
            mBinding.recyclerView.setLastPage(mViewModel.isLastPage);
            if (!mViewModel.isLastPage) {
                mViewModel.getRecordList(mViewModel.mCurPage + 1);
            }
        });
    }
}
