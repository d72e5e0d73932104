/*
 * Hosts the app's three main tabs (remind, record, me) in a ViewPager2 with swiping turned off, so
 * pages change only through the bottom radio group or from code. initData builds the fragment list
 * and reads an optional starting tab from the intent into MainViewModel.index, and the pager is
 * then set up from both in onCreate. Two listeners keep pager and nav in step: choosing a radio
 * button moves the pager, and each page selection swaps the top icons and writes the index back.
 * It offers to open notification settings when notifications are off, and a REMIND_MEDICINE bus
 * event brings the remind tab forward or asks it to reload.
 */
package com.selrovik.remindmedicine.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.base.BaseFragment;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityMainBinding;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusRemindBean;
import com.selrovik.remindmedicine.ui.me.MeFragment;
import com.selrovik.remindmedicine.ui.record.RecordFragment;
import com.selrovik.remindmedicine.ui.remind.RemindFragment;
import com.selrovik.remindmedicine.utils.NotificationUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Intent extra key holding the tab index to open, one of the MainViewModel tab constants; for
     * example 2 opens the me tab.
     */
    public static final String PARAM_INDEX = "param_index";

    /**
     * Built once in initData in tab order; a fragment's position in this list is the page index
     * the MainViewModel constants refer to.
     */
    private List<BaseFragment> mFragments;
    private ViewPager2Adapter mPager2Adapter;
    /**
     * Top icons for the three nav buttons, selected and unselected; they stay null until
     * setDrawableTopData first loads them, which both listeners call before using them.
     */
    private Drawable mRemindTop, mRemindTopUnselect, mRecordTop, mRecordTopUnselect, mMyTop, mMyTopUnselect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setViewModel(mViewModel);
        // The page callback is registered before initViewPager sets the adapter and initial page,
        // so page selections made there also go through it and update the icons.
        setNavAndPager();
        // Needs mFragments and the starting index from initData, so initData must have run during
        // super.onCreate.
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(RemindFragment.newInstance());
        mFragments.add(RecordFragment.newInstance());
        mFragments.add(MeFragment.newInstance());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey(PARAM_INDEX)) {
                // Only stores the index; initViewPager moves the pager to it afterwards.
                mViewModel.index.setValue(bundle.getInt(PARAM_INDEX));
            }
        }
        // Ask the user to enable notifications if they are turned off
        if (!NotificationUtil.isOpen(getApplicationContext())){
            showGotoSettingDialog();
        }
    }

    private void showGotoSettingDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.get_notification_open_permission),
                R.color.text_main_color).setNegativeButton(getString(R.string.cancel))
                .setPositiveButton(getString(R.string.open));
        // Only the positive button gets a listener; it starts the intent
        // NotificationUtil.gotoSetting builds, and the message argument is not used.
        dialog.setOnClickConfirmListener(msg -> startActivity(NotificationUtil.gotoSetting(getApplicationContext())));
        dialog.show();
    }

    private void initViewPager() {
        //设置适配器
        mPager2Adapter = new ViewPager2Adapter(this, mFragments);
        //与适配器跟页卡建立关联
        mBinding.viewPager.setAdapter(mPager2Adapter);
        // With swiping off, pages change only through the nav radio group or setCurrentItem calls.
        mBinding.viewPager.setUserInputEnabled(false);
        // Keeps one page on each side of the current one alive.
        mBinding.viewPager.setOffscreenPageLimit(1);
        // index starts at 0 in MainViewModel, so this unboxing has a value even without the intent
        // extra.
        mBinding.viewPager.setCurrentItem(mViewModel.index.getValue());
    }


    private void setNavAndPager() {
        // A page selection from a radio click or from code writes index and redraws all three
        // icons so exactly one shows as selected; a position outside 0 to 2 only loads the icons.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Loads the icons on first use so the calls below have drawables to set.
                setDrawableTopData();
                if (position == MainViewModel.REMIND_TAB_INDEX) {
                    mViewModel.index.setValue(MainViewModel.REMIND_TAB_INDEX);
                    mBinding.rbRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRemindTop, null, null);
                    mBinding.rbRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRecordTopUnselect, null, null);
                    mBinding.rbMy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mMyTopUnselect, null, null);
                } else if (position == MainViewModel.RECORD_TAB_INDEX) {
                    mViewModel.index.setValue(MainViewModel.RECORD_TAB_INDEX);
                    mBinding.rbRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRemindTopUnselect, null, null);
                    mBinding.rbRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRecordTop, null, null);
                    mBinding.rbMy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mMyTopUnselect, null, null);
                } else if (position == MainViewModel.MY_TAB_INDEX) {
                    mViewModel.index.setValue(MainViewModel.MY_TAB_INDEX);
                    mBinding.rbRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRemindTopUnselect, null, null);
                    mBinding.rbRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRecordTopUnselect, null, null);
                    mBinding.rbMy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mMyTop, null, null);
                }
            }
        });
        // A radio click redraws the icons itself and jumps the pager without animation; when the
        // page actually changes, the page callback above also runs and writes index.
        mBinding.rgNav.setOnCheckedChangeListener((group, checkedId) -> {
            setDrawableTopData();
            switch (checkedId) {
                case R.id.rb_remind:
                    mBinding.rbRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRemindTop, null, null);
                    mBinding.rbRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRecordTopUnselect, null, null);
                    mBinding.rbMy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mMyTopUnselect, null, null);
                    mBinding.viewPager.setCurrentItem(MainViewModel.REMIND_TAB_INDEX, false);
                    break;
                case R.id.rb_record:
                    mBinding.rbRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRemindTopUnselect, null, null);
                    mBinding.rbRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRecordTop, null, null);
                    mBinding.rbMy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mMyTopUnselect, null, null);
                    mBinding.viewPager.setCurrentItem(MainViewModel.RECORD_TAB_INDEX, false);

                    break;
                case R.id.rb_my:
                    mBinding.rbRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRemindTopUnselect, null, null);
                    mBinding.rbRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mRecordTopUnselect, null, null);
                    mBinding.rbMy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mMyTop, null, null);
                    mBinding.viewPager.setCurrentItem(MainViewModel.MY_TAB_INDEX, false);
                    break;
                default:
                    break;

            }
        });
    }

    // Lazily loads the selected and unselected tab icons
    private void setDrawableTopData() {
        if (null == mRemindTop)
            mRemindTop = getResources().getDrawable(R.drawable.icon_tab_remind_select);
        if (null == mRemindTopUnselect)
            mRemindTopUnselect = getResources().getDrawable(R.drawable.icon_tab_remind_unselect);
        if (null == mRecordTop)
            mRecordTop = getResources().getDrawable(R.drawable.icon_tab_record_select);
        if (null == mRecordTopUnselect)
            mRecordTopUnselect = getResources().getDrawable(R.drawable.icon_tab_record_unselect);
        if (null == mMyTop)
            mMyTop = getResources().getDrawable(R.drawable.icon_tab_my_select);
        if (null == mMyTopUnselect)
            mMyTopUnselect = getResources().getDrawable(R.drawable.icon_tab_my_unselect);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A tab index in the launching intent is applied on the first restart, then removed, so
        // later restarts keep the tab the user chose.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey(PARAM_INDEX)) {
                // This setCurrentItem uses the default smooth scroll, unlike the radio clicks.
                mViewModel.index.setValue(bundle.getInt(PARAM_INDEX));
                mBinding.viewPager.setCurrentItem(mViewModel.index.getValue());
                getIntent().removeExtra(PARAM_INDEX);
            }
        }
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        // A true REMIND_MEDICINE event either switches to the remind tab or, when that tab already
        // shows, posts GET_REMIND_LIST with a REMIND_EAT_MEDICINE bean; false is ignored.
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.REMIND_MEDICINE, Boolean.class).
                observeOn(AndroidSchedulers.mainThread()).subscribe(boo -> {
                    if (boo) {
                        if (mBinding.viewPager.getCurrentItem() != MainViewModel.REMIND_TAB_INDEX){
                            // Set before the switch so the flag is already true when the remind
                            // page gets selected.
                            RootApplication.isNeedRefreshRemind = true;
                            mBinding.viewPager.setCurrentItem(MainViewModel.REMIND_TAB_INDEX);
                        } else{
                            RxBus.getDefault().post(RxCodeConstants.GET_REMIND_LIST, new RxBusRemindBean(RxBusRemindBean.REMIND_EAT_MEDICINE, true));
                        }
                    }
                });
        mViewModel.addSubscribe(disposable);
    }

}
