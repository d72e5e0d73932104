/*
 * Lets the user pick a suggested nickname or type one, then submits it as a user info update. The
 * flow runs in two steps over the RxBus. initData starts the suggestion request, and the
 * GET_NICKNAME_LIST event then fills the content view from the view model's bean. Pressing confirm
 * sends the update, and the UPDATE_USER_INFO event closes the screen. Tapping a suggestion writes
 * it into the same text field that the user can edit by hand.
 */
package com.selrovik.remindmedicine.ui.me;

import android.text.TextUtils;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityNickNameListBinding;
import com.selrovik.remindmedicine.ui.beans.UserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 昵称选择
 */
public class NickNameListActivity extends BaseActivity<ActivityNickNameListBinding, NickNameViewModel> {

    private NickNameListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name_list;
    }

    @Override
    public void initData() {
        mViewModel.getNickNameList();
        // Prefills the field with the current nickname; UserInfo.getUserInfo() must be non-null
        // here because its nickname is read without a check.
        mBinding.etNickname.setText(UserInfo.getUserInfo().nickname);
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        Disposable subscription = RxBus.getDefault().toObservable(RxCodeConstants.GET_NICKNAME_LIST, Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusBean -> {
                    if (rxBusBean) {
                        // The content view is built only after this event, because
                        // mNickNameResBean stays null until the fetch succeeds.
                        setLayoutParam();
                    }
                });
        mViewModel.addSubscribe(subscription);

        Disposable subscription1 = RxBus.getDefault().toObservable(RxCodeConstants.UPDATE_USER_INFO, Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusBean -> {
                    if (rxBusBean) {
                        // Closes the screen only when the update succeeded; a false payload leaves
                        // it open.
                        finish();
                    }
                });
        mViewModel.addSubscribe(subscription1);
    }

    private void setLayoutParam() {
        mBinding.llContent.setTbDivideHeight(11);
        mBinding.llContent.setBean(mViewModel.mNickNameResBean);
        // Tapping a suggestion overwrites whatever is in the text field with that name.
        mBinding.llContent.setListener(name -> mBinding.etNickname.setText(name));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.ivClear.setOnClickListener(v -> {
            // Clearing also unchecks the selected suggestion, so the field and the list do not
            // disagree.
            mBinding.etNickname.setText("");
            mBinding.llContent.resetSelectedCheckBox();
        });
        mBinding.tvSure.setOnClickListener(v -> {
            // Empty text blocks the submission with a toast; whitespace-only text is not empty to
            // TextUtils.isEmpty, so it passes.
            if (TextUtils.isEmpty(mBinding.etNickname.getText().toString())) {
                ToastUtil.showToast(getString(R.string.nickname_is_not_empty));
                return;
            }
            // Only the nickname key is put in the map, so the update carries that single field.
            Map<String, String> map = new HashMap<>();
            map.put(UserInfoViewModel.NICKNAME_KEY, mBinding.etNickname.getText().toString());
            mViewModel.updateUserInfo(map);
        });
    }
}
