/*
 * Shows the "me" tab: it binds its view model, keeps the displayed user info in step with the
 * cached UserInfo, and opens the profile, about, update and contact screens. User info is
 * refreshed on every resume. If nothing is cached, the view model is asked to fetch it, and the
 * fetch's outcome comes back as a GET_USER_INFO bus event that copies the cache into the
 * observable field. Otherwise the cached value is set directly.
 */
package com.selrovik.remindmedicine.ui.me;

import android.os.Bundle;

import com.selrovik.cymvvm.base.BaseFragment;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.MeFragmentBinding;
import com.selrovik.remindmedicine.ui.WebViewActivity;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.beans.UserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 我的
 */
public class MeFragment extends BaseFragment<MeFragmentBinding, MeViewModel> {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    public void initData() {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the cache is empty the field is left as is, and the GET_USER_INFO handler in
        // initRxBus fills it once the fetch finishes.
        if (UserInfo.getUserInfo() == null) {
            mViewModel.getUserInfo();
        } else {
            mViewModel.mUserInfo.set(UserInfo.getUserInfo());
        }
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        // The subscription is handed to the view model's addSubscribe rather than kept in a field
        // here.
        Disposable subscription = RxBus.getDefault().toObservable(RxCodeConstants.GET_USER_INFO, Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusBean -> {
                    // A false payload is ignored; only true re-reads the cache, so the fetch must
                    // fill UserInfo before it posts true.
                    if (rxBusBean) {
                        mViewModel.mUserInfo.set(UserInfo.getUserInfo());
                    }
                });
        mViewModel.addSubscribe(subscription);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The arrow and the avatar both lead to the same user info screen.
        mBinding.ivArrow.setOnClickListener(v -> startActivity(UserInfoActivity.class));
        mBinding.ivHead.setOnClickListener(v -> startActivity(UserInfoActivity.class));
        mBinding.tvAbout.setOnClickListener(v -> {
            // The about and contact entries use the same web view screen and differ only in the
            // title and URL they pass in the bundle.
            Bundle bundle = new Bundle();
            bundle.putString(WebViewActivity.PARAM_TITLE, getString(R.string.about_str));
            bundle.putString(WebViewActivity.PATH_URL, Constant.ABOUT_US_URL);
            startActivity(WebViewActivity.class, bundle);
        });
        mBinding.tvUpdate.setOnClickListener(v -> startActivity(UpdateVersionActivity.class));
        mBinding.tvContact.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(WebViewActivity.PARAM_TITLE, getString(R.string.contact_us));
            bundle.putString(WebViewActivity.PATH_URL, Constant.CONTACT_US_URL);
            startActivity(WebViewActivity.class, bundle);
        });
    }

}
