/*
 * Lets the user pick a profile picture from a server-supplied list shown in a three-column
 * staggered grid. The view model loads the URLs into its avatars list, which the adapter shares,
 * and a true GET_AVATAR_LIST event tells the adapter to redraw. Tapping an item records its
 * position here and in the adapter; the confirm button sends that URL under HEAD_IMG_URL_KEY
 * through updateUserInfo, and a true UPDATE_USER_INFO event closes the screen.
 */
package com.selrovik.remindmedicine.ui.me;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityAvatarListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AvatarListActivity extends BaseActivity<ActivityAvatarListBinding, AvatarListViewModel> {

    private AvatarListAdapter mAdapter;
    /**
     * -1 means nothing picked; it holds a position, not a URL, so it is checked against the
     * current list size on confirm.
     */
    private int mSelectPos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar_list;
    }

    @Override
    public void initData() {
        // The request starts before the adapter exists, but its result is observed on the main
        // thread after initData returns, by which time initRecycler has created mAdapter.
        mViewModel.getAvatarList(true);
        initRecycler();
    }

    private void initRecycler() {
        mBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Passes the view model's list object itself, so contents the view model swaps in show
        // after notifyDataSetChanged.
        mAdapter = new AvatarListAdapter(this, mViewModel.avatars);
        mBinding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnClickItemListener((s, position) -> {
            mSelectPos = position;
            mAdapter.setSelectPos(position);
        });
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        // Avatar list loaded
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.GET_AVATAR_LIST, Boolean.class).
                observeOn(AndroidSchedulers.mainThread()).subscribe(rxBusBean -> {
                    if (rxBusBean) {
                        mAdapter.notifyDataSetChanged();
                    }
                });
        mViewModel.addSubscribe(disposable);
        Disposable disposable1 = RxBus.getDefault().toObservable(RxCodeConstants.UPDATE_USER_INFO, Boolean.class).
                observeOn(AndroidSchedulers.mainThread()).subscribe(rxBusBean -> {
                    if (rxBusBean) {
                        finish();
                    }
                });
        mViewModel.addSubscribe(disposable1);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.recyclerview.setOnSwipeRefreshListener(() -> {
            // Refresh passes false so no progress dialog covers the list; mSelectPos is not reset
            // here.
            mViewModel.getAvatarList(false);
        });
        mBinding.tvSure.setOnClickListener(v -> {
            // Rejects both no pick and a position left past the end after a refresh returned fewer
            // avatars; for example position 5 with 3 avatars shows the toast.
            if (mSelectPos < 0 || mSelectPos >= mViewModel.avatars.size()){
                ToastUtil.showToast(getString(R.string.please_select_avater));
            } else{
                Map<String, String> params = new HashMap<>();
                params.put(UserInfoViewModel.HEAD_IMG_URL_KEY, mViewModel.avatars.get(mSelectPos));
                mViewModel.updateUserInfo(params);
            }

        });
    }
}
