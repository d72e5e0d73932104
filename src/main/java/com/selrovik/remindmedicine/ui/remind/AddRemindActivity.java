/*
 * Drives the screen for creating or editing a medicine reminder. It fills the view model and bound
 * views from intent extras, keeps the weekday toggles, medicine list and notification phone rows
 * in step with the view model, and on save builds a RemindMedicineInfo that the view model sends
 * as an add or an update. Image picks and barcode scans share one cursor, mCurPos, which points at
 * a list row or, at -1, at the inline add form, so each picker or scan entry point sets it before
 * starting. SMS and phone notification switches are gated by expiry dates and open payment or
 * free-trial dialogs. Payment outcomes and save results return as RxBus events that update the
 * view model, flag RootApplication for a reminder refresh, and close the screen after a successful
 * save.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.AppUtil;
import com.selrovik.cymvvm.utils.DateUtil;
import com.selrovik.cymvvm.utils.DateUtil.TodayDateUtil;
import com.selrovik.cymvvm.utils.GlideUtils;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.LocalLogUtil;
import com.selrovik.cymvvm.utils.SpanStringUtil;
import com.selrovik.cymvvm.utils.StringUtils;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.cymvvm.views.dialogs.PermissionReqDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityAddRemindBinding;
import com.selrovik.remindmedicine.http.beans.ScanMedicineRes;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.AliPayResult;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusAddRemind;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusPayBean;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusUploadBean;
import com.selrovik.remindmedicine.ui.views.GlideEngine;
import com.selrovik.remindmedicine.ui.views.PictureSelectDialog;
import com.selrovik.remindmedicine.ui.views.dialog.PayDialog;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRemindActivity extends BaseActivity<ActivityAddRemindBinding, AddRemimdViewModel> {
    /**
     * Permissions requested by reqScanPermissions; the contains checks there add each permission
     * at most once, however many times the method runs.
     */
    public List<String> permissions = new ArrayList<>();//权限集合
    /**
     * Created afresh by selectDownloadDialog each time it is needed and dismissed in onDestroy if
     * still showing.
     */
    public ConfirmDialog mGotoMargetDialog;

    /**
     * Extra keys read in initData: a boolean choosing add or edit mode, and the serialized
     * reminder to edit.
     */
    public static final String PARAM_IS_ADD = "isAdd";
    public static final String PARAM_BEAN = "bean";

    /**
     * The reminder passed in for editing; stays null in add mode. saveData copies its id onto the
     * update request.
     */
    private RemindMedicineInfo mRemindMedicineInfo;

    /**
     * Shares mViewModel.datas as its backing list, so every add, remove or field change on that
     * list is followed by notifyDataSetChanged.
     */
    private AddMedicineListAdapter mAdapter;

    /**
     * 权限请求类型
     */
    public static final int SCAN_TYPE = 0;
    /**
     * Passed to reqScanPermissions and dispatched only after all permissions are granted: album
     * opens the gallery picker, camera opens the capture picker.
     */
    public static final int ALBUM_TYPE = 1;
    public static final int CAMEAR_TYPE = 2;

    /**
     * 支付弹窗类型
     */
    private static final int SMS_PAY_TYPE = 1;
    /**
     * Order types handed to showPayTipDialog; the SMS types pay with product code 1 and the call
     * types with code 2, while SMS_SURE_TYPE asks for a free period instead of paying. The RE_PAY
     * types also mark the view model's payment as a continuation.
     */
    private static final int CALl_PAY_TYPE = 2;
    private static final int SMS_SURE_TYPE = 3;
    private static final int SMS_RE_PAY_TYPE = 5;
    private static final int CALl_RE_PAY_TYPE = 6;


    /**
     * Built lazily on the first showSelectDialog call and reused afterwards, so its item listener
     * is attached only once.
     */
    private PictureSelectDialog mSelectDialog;

    /**
     * Target for the next image or scan result: a row index in mViewModel.datas, or -1 for the
     * inline add form. Result handlers check it against the list size and reset it to -1 after
     * writing into a row.
     */
    private int mCurPos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_remind;
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Both binding variables are set before the mode-specific branch below replaces
        // mAddDrugBean and addRemindInfo.
        mBinding.setViewModel(mViewModel);
        mBinding.setDrugBean(mViewModel.mAddDrugBean);

        //判断添加还是编辑
        Bundle bundle = getIntent().getExtras();
        // Without this extra, isAdd keeps whatever default the view model gives it.
        if (bundle != null && bundle.containsKey(PARAM_IS_ADD)) {
            boolean isAdd = bundle.getBoolean(PARAM_IS_ADD);
            mViewModel.isAdd.set(isAdd);
        }

        if (mViewModel.isAdd.get()) {
            mBinding.tvTitle.setText(getString(R.string.add_remind_str));
            //时间默认当前时间
            mBinding.pvHour.setValue(TodayDateUtil.getCurHour());
            mBinding.pvMinute.setValue(TodayDateUtil.getCurMin());
            mViewModel.mAddDrugBean = new DrugsBean();
            mViewModel.addRemindInfo = new RemindMedicineInfo();
            //如果有用户的信息进行默认手机号
            if (UserInfo.getUserInfo() != null && !TextUtils.isEmpty(UserInfo.getUserInfo().phone)) {
                // Only the first SMS and call number fields are prefilled with the signed-in
                // user's phone; the others stay empty.
                mBinding.includeSmsPhoneNum.smsEditPhone1.setText(UserInfo.getUserInfo().phone);
                mBinding.includeCallPhoneNum.callEditPhone1.setText(UserInfo.getUserInfo().phone);
            }
            //获取短信和电话通知状态
            mViewModel.getExpireDate();
        } else {
            mBinding.tvTitle.setText(getString(R.string.edit_remind_str));
            //获取数据
            if (bundle != null && bundle.containsKey(PARAM_BEAN)) {
                mRemindMedicineInfo = (RemindMedicineInfo) bundle.getSerializable(PARAM_BEAN);
            }
            // Edit mode reuses the passed-in object as the request, so saveData writes its changes
            // straight onto it.
            mViewModel.addRemindInfo = mRemindMedicineInfo;
            // Must run before the weekday views are synced below, because it sets the view model
            // day flags from the stored week string.
            setDataInfo();
        }
        //设置默认选中
        mBinding.includeWeek.llMonday.setSelected(mViewModel.isMonday.get());
        mBinding.includeWeek.llTuesday.setSelected(mViewModel.isTusesday.get());
        mBinding.includeWeek.llWesneday.setSelected(mViewModel.isWesneday.get());
        mBinding.includeWeek.llThusday.setSelected(mViewModel.isThusday.get());
        mBinding.includeWeek.llFriday.setSelected(mViewModel.isFriday.get());
        mBinding.includeWeek.llSaturday.setSelected(mViewModel.isSaturday.get());
        mBinding.includeWeek.llSunday.setSelected(mViewModel.isSunday.get());

        initRecycler();

        // Builds the add-medicine label as an icon followed by text.
        SpanStringUtil.create()
                .addImage(this, R.drawable.ic_add_white_add_remind)
                .addSection(getString(R.string.add_one_medicine_str))
                .showIn(mBinding.tvAddMedicine);
    }

    /**
     * Wires the medicine list. Each row callback records the row position in mCurPos before
     * opening the picker or scanner, so the asynchronous result lands in that row rather than in
     * the inline form.
     */
    private void initRecycler() {
        mBinding.medicineRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddMedicineListAdapter(this, mViewModel.datas);
        mBinding.medicineRecycler.setAdapter(mAdapter);
        mAdapter.setOnSubItemClickListener(new AddMedicineListAdapter.OnSubItemClickListener() {
            @Override
            public void onGetMedicineImg(DrugsBean bean, int postion) {
                mCurPos = postion;
                showSelectDialog();
            }

            @Override
            public void onScan(DrugsBean bean, int postion) {
                mCurPos = postion;
                reqScanPermissions(SCAN_TYPE);
            }

            @Override
            public void onDelete(DrugsBean bean, int position) {
                // Keeps at least one medicine: with one row left and the inline form hidden,
                // removing it would leave none, so the delete is refused. With the form shown, the
                // last row may go.
                if (mViewModel.datas.size() <= 1 && !mViewModel.isShowAddMedicine.get()) {
                    ToastUtil.showToast(getString(R.string.less_have_medicine));
                    return;
                }
                mViewModel.datas.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initRxBus() {
        // Each subscription is handed to the view model's addSubscribe so all of them are held
        // together with the view model's other subscriptions.
        super.initRxBus();
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.UPLOAD_IMG_SUCCESS, RxBusUploadBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    boolean res = bean.res;
                });
        mViewModel.addSubscribe(disposable);

        Disposable disposable1 = RxBus.getDefault().toObservable(RxCodeConstants.ADD_UPDATE_REMIND, RxBusAddRemind.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusAddRemind -> {
                    // Only successful add or update saves close the screen; the refresh flag set
                    // first lets whatever screen follows reload its reminders.
                    if (rxBusAddRemind.isSuccess) {
                        if (rxBusAddRemind.type == RxBusAddRemind.ADD_SAVA_TYPE || rxBusAddRemind.type == RxBusAddRemind.UPDATE_SAVA_TYPE) {
                            RootApplication.isNeedRefreshRemind = true;
                            onBackPressed();
                        }
                    }
                });
        mViewModel.addSubscribe(disposable1);

        // Payment results for this screen arrive under event code 1009; the bean's type chooses
        // between the AliPayResult branch and the branch carrying wxPayResult.
        Disposable disposable2 = RxBus.getDefault().toObservable(1009, RxBusPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.type == 12) {
                        AliPayResult aliPayResult = new AliPayResult(bean.alipayResult);
                        String resultStatus = aliPayResult.resultStatus;
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            RootApplication.isNeedRefreshRemind = true;
                            ToastUtil.showToast(getString(R.string.pay_success));
                        }
                        // Cleared whether or not payment succeeded, so a later payment starts as a
                        // fresh order unless showPayTipDialog sets it again.
                        mViewModel.isContinuePay = false;
                    } else if (bean.type == 11) {
                        //是否安装微信
                        if (!bean.isInstallApp) {
                            // Returns before mWxPayOrderType and isContinuePay are reset below, so
                            // both keep their current values when the payment app is missing.
                            selectDownloadDialog();
                            return;
                        }
                        if (bean.wxPayResult != null) {
                            //如果为微信支付成功
                            if (bean.wxPayResult.errCode == 0) {
                                RootApplication.isNeedRefreshRemind = true;
                                // mWxPayOrderType uses the same 1/2 codes that showPayTipDialog
                                // passes to orderPay: 1 switches on SMS notification, 2 switches
                                // on call notification.
                                if (mViewModel.mWxPayOrderType == 1) {
                                    mViewModel.isSmsNotidy.set(true);
                                } else if (mViewModel.mWxPayOrderType == 2) {
                                    mViewModel.isCallNotidy.set(true);
                                }
                                //重新获取状态
                                mViewModel.getExpireDate();
                            }
                        }
                        // Reset after every result that reaches here, successful or not, so a
                        // stale order type cannot enable a switch on the next payment result.
                        mViewModel.mWxPayOrderType = -1;
                        mViewModel.isContinuePay = false;
                    }
                });
        mViewModel.addSubscribe(disposable2);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(view -> onBackPressed());

        // All validation and request assembly happen in saveData; the outcome returns through the
        // ADD_UPDATE_REMIND event.
        mBinding.tvSave.setOnClickListener(view -> {
            saveData();
        });

        mBinding.includeWeek.llMonday.setOnClickListener(view -> {
            // Each weekday view toggles itself and mirrors the new state into its view model flag.
            // Deselecting is allowed only while isValidWeekUnSelect says another day stays
            // selected, which keeps the week string built in saveData from being empty once a day
            // is on.
            if (mBinding.includeWeek.llMonday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llMonday.setSelected(!mBinding.includeWeek.llMonday.isSelected());
            mViewModel.isMonday.set(mBinding.includeWeek.llMonday.isSelected());
        });
        mBinding.includeWeek.llTuesday.setOnClickListener(view -> {
            if (mBinding.includeWeek.llTuesday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llTuesday.setSelected(!mBinding.includeWeek.llTuesday.isSelected());
            mViewModel.isTusesday.set(mBinding.includeWeek.llTuesday.isSelected());
        });
        mBinding.includeWeek.llWesneday.setOnClickListener(view -> {
            if (mBinding.includeWeek.llWesneday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llWesneday.setSelected(!mBinding.includeWeek.llWesneday.isSelected());
            mViewModel.isWesneday.set(mBinding.includeWeek.llWesneday.isSelected());
        });
        mBinding.includeWeek.llThusday.setOnClickListener(view -> {
            if (mBinding.includeWeek.llThusday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llThusday.setSelected(!mBinding.includeWeek.llThusday.isSelected());
            mViewModel.isThusday.set(mBinding.includeWeek.llThusday.isSelected());
        });
        mBinding.includeWeek.llFriday.setOnClickListener(view -> {
            if (mBinding.includeWeek.llFriday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llFriday.setSelected(!mBinding.includeWeek.llFriday.isSelected());
            mViewModel.isFriday.set(mBinding.includeWeek.llFriday.isSelected());
        });
        mBinding.includeWeek.llSaturday.setOnClickListener(view -> {
            if (mBinding.includeWeek.llSaturday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llSaturday.setSelected(!mBinding.includeWeek.llSaturday.isSelected());
            mViewModel.isSaturday.set(mBinding.includeWeek.llSaturday.isSelected());
        });
        mBinding.includeWeek.llSunday.setOnClickListener(view -> {
            if (mBinding.includeWeek.llSunday.isSelected()) {//之前是选中的状态,需要判断除他外是否还有选择
                if (!mViewModel.isValidWeekUnSelect()) {
                    ToastUtil.showToast(getString(R.string.less_select_one_day));
                    return;
                }
            }
            mBinding.includeWeek.llSunday.setSelected(!mBinding.includeWeek.llSunday.isSelected());
            mViewModel.isSunday.set(mBinding.includeWeek.llSunday.isSelected());
        });

        //药品
        mBinding.includeAddMedicine.ivScan.setOnClickListener(view -> {
            // The inline form's buttons address no list row, whatever row was tried before.
            mCurPos = -1;
            reqScanPermissions(SCAN_TYPE);
        });
        mBinding.includeAddMedicine.tvDelete.setOnClickListener(view -> {
            // With no list rows, the inline form is the only medicine, so it may not be cleared
            // and hidden.
            if (mViewModel.datas.size() == 0) {
                ToastUtil.showToast(getString(R.string.less_have_medicine));
                return;
            }
            // Clearing the bean, the image and both text fields together leaves the form blank if
            // it is shown again later.
            if (mViewModel.mAddDrugBean != null) {
                mViewModel.mAddDrugBean.clearData();
            }
            mBinding.includeAddMedicine.ivMedicine.setImageResource(R.drawable.ic_default_medicine_add_remind);
            mBinding.includeAddMedicine.etMedicineName.setText("");
            mBinding.includeAddMedicine.etMedicineNum.setText("");
            mViewModel.isShowAddMedicine.set(false);
        });

        mBinding.includeAddMedicine.ivMedicine.setOnClickListener(view -> {
            mCurPos = -1;
            showSelectDialog();
        });

        mBinding.tvAddMedicine.setOnClickListener(view -> {
            // The first tap only reveals the inline form; later taps try to commit its contents as
            // a new list row.
            if (!mViewModel.isShowAddMedicine.get()) {
                mViewModel.isShowAddMedicine.set(true);
                return;
            }
            if (TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineName.getText()) || TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineNum.getText())) {
                // When both fields are empty, the name hint wins because it is checked first.
                String hint = getString(TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineName.getText()) ? R.string.please_input_medicine_name : R.string.please_input_medicine_num);
                ToastUtil.showToast(hint);
                return;
            }
            // Adds a copy of the form's data to the list, then clears the form's bean so the next
            // medicine starts blank without touching the row just added.
            setAddDrugData();
            mAdapter.notifyDataSetChanged();

            mBinding.includeAddMedicine.etMedicineName.setText("");
            mBinding.includeAddMedicine.etMedicineNum.setText("");
            mBinding.includeAddMedicine.ivMedicine.setImageResource(R.drawable.ic_default_medicine_add_remind);
            mViewModel.mAddDrugBean.clearData();
        });

        //添加短信提醒手机号
        mBinding.includeSmsPhoneNum.smsBtAdd1.setOnClickListener(view -> {
            // A number row can be added only while the matching notification is on, and no more
            // than three rows are shown: a count of 3 is left unchanged.
            if (!mViewModel.isSmsNotidy.get()) {
                ToastUtil.showToast(getString(R.string.please_open_sms_notify));
                return;
            }
            if (mViewModel.smsPhoneNum.get() < 3) {
                mViewModel.smsPhoneNum.set(mViewModel.smsPhoneNum.get() + 1);
            }
        });
        //添加电话通知手机号
        mBinding.includeCallPhoneNum.callBtAdd1.setOnClickListener(view -> {
            if (!mViewModel.isCallNotidy.get()) {
                ToastUtil.showToast(getString(R.string.please_open_call_notify));
                return;
            }
            if (mViewModel.callPhoneNum.get() < 3) {
                mViewModel.callPhoneNum.set(mViewModel.callPhoneNum.get() + 1);
            }
        });

        // The second row's button removes a row while keeping the numbers packed toward the top;
        // the third row's button simply drops the last row and clears its text.
        mBinding.includeSmsPhoneNum.smsBtAdd2.setOnClickListener(view -> {
            deleteSms();
        });
        mBinding.includeSmsPhoneNum.smsBtAdd3.setOnClickListener(view -> {
            mViewModel.smsPhoneNum.set(mViewModel.smsPhoneNum.get() - 1);
            mBinding.includeSmsPhoneNum.smsEditPhone3.setText("");
        });
        mBinding.includeCallPhoneNum.callBtAdd2.setOnClickListener(view -> {
            deleteCall();
        });
        mBinding.includeCallPhoneNum.callBtAdd3.setOnClickListener(view -> {
            mViewModel.callPhoneNum.set(mViewModel.callPhoneNum.get() - 1);
            mBinding.includeCallPhoneNum.callEditPhone3.setText("");
        });

        // When the box reads unchecked at click time, the stored expiry date decides: none yet
        // means the free-trial confirm dialog, a past date means the pay dialog, and a current one
        // simply checks the box. When it reads checked, it is unchecked with no dialog.
        mBinding.cbSmsNotify.setOnClickListener(view -> {
            if (!mBinding.cbSmsNotify.isChecked()) {
                //如果没开通过
                if (TextUtils.isEmpty(mViewModel.mSmsExpireDate.get())) {
                    showPayTipDialog(SMS_SURE_TYPE, String.format(getString(R.string.open_sms_notify_pay_first_tip_str), mViewModel.mSmsAmount)
                            , String.format(getString(R.string.x_yuan_per_month), mViewModel.mSmsAmount)
                            , getString(R.string.confirm_str));
                } else {
                    //校验过期时间
                    String curDate = TodayDateUtil.getCurDate();
                    // compareDate returning 1 for current date against expiry is the expired case;
                    // any other result leaves the switch on without payment.
                    if (DateUtil.compareDate(curDate, mViewModel.mSmsExpireDate.get(), "yyyy-MM-dd") == 1) {//过期了
                        showPayTipDialog(SMS_PAY_TYPE, String.format(getString(R.string.open_sms_notify_pay_tip_str), mViewModel.mSmsAmount)
                                , String.format(getString(R.string.x_yuan_per_month), mViewModel.mSmsAmount)
                                , getString(R.string.pay_str));
                    } else {//没过期
                        mBinding.cbSmsNotify.setChecked(true);
                    }
                }
            } else {
                mBinding.cbSmsNotify.setChecked(false);
            }
        });
        //支付
        mBinding.tvSmsRePay.setOnClickListener(view -> {
            // Renewal is offered at any time through this separate button and is marked as a
            // continuation in showPayTipDialog.
            showPayTipDialog(SMS_RE_PAY_TYPE, String.format(getString(R.string.continue_sms_notify_pay_tip_str), mViewModel.mSmsAmount)
                    , String.format(getString(R.string.x_yuan_per_month), mViewModel.mSmsAmount)
                    , getString(R.string.pay_str));
        });

        // Same gating as the SMS switch except that there is no free-trial branch: with no expiry
        // date, or an expired one, the call pay dialog opens.
        mBinding.cbPhoneNotify.setOnClickListener(view -> {
            if (!mBinding.cbPhoneNotify.isChecked()) {
                //如果没开通过
                if (TextUtils.isEmpty(mViewModel.mCallExpireDate.get())) {
                    showPayTipDialog(CALl_PAY_TYPE, String.format(getString(R.string.open_call_notify_pay_tip_str), mViewModel.mCallAmount)
                            , String.format(getString(R.string.x_yuan_per_month), mViewModel.mCallAmount)
                            , getString(R.string.pay_str));
                } else {
                    //校验过期时间
                    String curDate = TodayDateUtil.getCurDate();
                    if (DateUtil.compareDate(curDate, mViewModel.mCallExpireDate.get(), "yyyy-MM-dd") == 1) {//过期了
                        showPayTipDialog(CALl_PAY_TYPE, String.format(getString(R.string.open_call_notify_pay_tip_str), mViewModel.mCallAmount)
                                , String.format(getString(R.string.x_yuan_per_month), mViewModel.mCallAmount)
                                , getString(R.string.pay_str));
                    } else {//没过期
                        mBinding.cbPhoneNotify.setChecked(true);
                    }
                }
            } else {
                mBinding.cbPhoneNotify.setChecked(false);
            }
        });
        //支付
        mBinding.tvCallRePay.setOnClickListener(view -> {
            showPayTipDialog(CALl_RE_PAY_TYPE, String.format(getString(R.string.continue_call_notify_pay_tip_str), mViewModel.mCallAmount)
                    , String.format(getString(R.string.x_yuan_per_month), mViewModel.mCallAmount)
                    , getString(R.string.pay_str));
        });
    }

    /**
     * Copies the inline form into a new DrugsBean appended to mViewModel.datas. A separate object
     * is needed because mAddDrugBean is cleared and reused after adding, and a shared row would be
     * wiped with it.
     */
    private void setAddDrugData() {
        if (mViewModel.mAddDrugBean == null) {
            mViewModel.mAddDrugBean = new DrugsBean();
        }
        mViewModel.mAddDrugBean.setName(mBinding.includeAddMedicine.etMedicineName.getText().toString());
        mViewModel.mAddDrugBean.setNums(mBinding.includeAddMedicine.etMedicineNum.getText().toString());
        //需要创建新对象接受 只取部分数据
        DrugsBean tmp = new DrugsBean();
        tmp.setName(mViewModel.mAddDrugBean.getName());
        // Reads the last character, so the quantity text must be non-empty; both callers check
        // that first. A quantity ending in a digit, such as "2", gets the li_unit_str unit
        // appended; one ending in any other character is kept as typed.
        if (Character.isDigit(mViewModel.mAddDrugBean.getNums().charAt(mViewModel.mAddDrugBean.getNums().length() - 1))) {
            tmp.setNums(mViewModel.mAddDrugBean.getNums() + getString(R.string.li_unit_str));
        } else {
            tmp.setNums(mViewModel.mAddDrugBean.getNums());
        }
        tmp.setImgUrl(mViewModel.mAddDrugBean.getImgUrl());
        tmp.setFilePath(mViewModel.mAddDrugBean.getFilePath());
        mViewModel.datas.add(tmp);
    }


    /**
     * Shows the pay dialog and turns the chosen action into a view model call. The flag passed to
     * PayDialog is false only for the free-trial confirm. The chosen payment method maps "wechat"
     * to 1 and anything else to 2.
     */
    private void showPayTipDialog(int orderType, String content, String colorText, String sureStr) {
        PayDialog payDialog = new PayDialog(this, content, colorText, orderType != SMS_SURE_TYPE).setPositiveButton(sureStr);
        payDialog.setCancelListener(s -> {

        });
        payDialog.setOnClickConfirmListener(payType -> {
            // Only the two renewal types mark the order as a continuation; the payment event
            // handler clears this flag again.
            mViewModel.isContinuePay = orderType == SMS_RE_PAY_TYPE || orderType == CALl_RE_PAY_TYPE;
            if (orderType == SMS_PAY_TYPE || orderType == SMS_RE_PAY_TYPE) {
                mViewModel.orderPay(AddRemindActivity.this, 1
                        , payType.equals("wechat") ? 1 : 2);
            } else if (orderType == SMS_SURE_TYPE) {
                // The free-trial confirm requests a free period for SMS (code 1) instead of
                // creating an order.
                mViewModel.getFreeDate(1);
            } else if (orderType == CALl_PAY_TYPE || orderType == CALl_RE_PAY_TYPE) {
                mViewModel.orderPay(AddRemindActivity.this, 2
                        , payType.equals("wechat") ? 1 : 2);
            }
        });
        payDialog.show();
    }


    /**
     * Loads an existing reminder into the view model and views. remindTime is read as hour:minute,
     * so "08:30" gives picker values 8 and 30.
     */
    private void setDataInfo() {
        String[] arr = mRemindMedicineInfo.remindTime.split(":");
        mBinding.pvHour.setValue(Integer.parseInt(arr[0]));
        mBinding.pvMinute.setValue(Integer.parseInt(arr[1]));
        //week
        mViewModel.isMonday.set(mRemindMedicineInfo.week.contains("1"));
        mViewModel.isTusesday.set(mRemindMedicineInfo.week.contains("2"));
        mViewModel.isWesneday.set(mRemindMedicineInfo.week.contains("3"));
        mViewModel.isThusday.set(mRemindMedicineInfo.week.contains("4"));
        mViewModel.isFriday.set(mRemindMedicineInfo.week.contains("5"));
        mViewModel.isSaturday.set(mRemindMedicineInfo.week.contains("6"));
        mViewModel.isSunday.set(mRemindMedicineInfo.week.contains("7"));

        //药品显示处理
        mViewModel.datas.addAll(mRemindMedicineInfo.drugs);
        mViewModel.isShowAddMedicine.set(false);
        mViewModel.isAppNotidy.set(mRemindMedicineInfo.appNoticeStatus == 1);
        mViewModel.isSmsNotidy.set(mRemindMedicineInfo.smsNoticeStatus == 1);
        if (!TextUtils.isEmpty(mRemindMedicineInfo.smsExpireDate)) {
            mViewModel.mSmsExpireDate.set(mRemindMedicineInfo.smsExpireDate);
            if (!TextUtils.isEmpty(mViewModel.mSmsExpireDate.get())) {
                // Renewal is offered unless compareDate returns -1 for the current date against
                // the stored expiry.
                mViewModel.isSmsCanContinuePay.set(DateUtil.compareDate(TodayDateUtil.getCurDate(), mViewModel.mSmsExpireDate.get(), "yyyy-MM-dd") != -1);
            }
        }
        mViewModel.isCallNotidy.set(mRemindMedicineInfo.callNoticeStatus == 1);
        if (!TextUtils.isEmpty(mRemindMedicineInfo.callExpireDate)) {
            mViewModel.mCallExpireDate.set(mRemindMedicineInfo.callExpireDate);
            if (!TextUtils.isEmpty(mViewModel.mCallExpireDate.get())) {
                mViewModel.isCallCanContinuePay.set(DateUtil.compareDate(TodayDateUtil.getCurDate(), mViewModel.mCallExpireDate.get(), "yyyy-MM-dd") != -1);
            }
        }

        //短信电话处理
        if (!TextUtils.isEmpty(mRemindMedicineInfo.smsNotice)) {
            // Numbers are stored comma-separated; the row count follows the number of entries, and
            // the first three fill the three edit fields in order.
            String[] strings = mRemindMedicineInfo.smsNotice.split(",");
            mViewModel.smsPhoneNum.set(strings.length);
            mBinding.includeSmsPhoneNum.smsEditPhone1.setText(strings[0]);
            if (strings.length >= 3) {
                mBinding.includeSmsPhoneNum.smsEditPhone2.setText(strings[1]);
                mBinding.includeSmsPhoneNum.smsEditPhone3.setText(strings[2]);
            } else if (strings.length >= 2) {
                mBinding.includeSmsPhoneNum.smsEditPhone2.setText(strings[1]);
            }
        }
        if (!TextUtils.isEmpty(mRemindMedicineInfo.callNotice)) {
            String[] strings = mRemindMedicineInfo.callNotice.split(",");
            mViewModel.callPhoneNum.set(strings.length);
            mBinding.includeCallPhoneNum.callEditPhone1.setText(strings[0]);
            if (strings.length >= 3) {
                mBinding.includeCallPhoneNum.callEditPhone2.setText(strings[1]);
                mBinding.includeCallPhoneNum.callEditPhone3.setText(strings[2]);
            } else if (strings.length >= 2) {
                mBinding.includeCallPhoneNum.callEditPhone2.setText(strings[1]);
            }
        }
    }

    /**
     * Removes one call number row without leaving a gap: from three rows the third number moves up
     * into the second field; from two rows the second field is cleared. A single row is never
     * removed here.
     */
    private void deleteCall() {
        if (mViewModel.callPhoneNum.get() > 1) {
            if (mViewModel.callPhoneNum.get() == 3) {
                mViewModel.callPhoneNum.set(mViewModel.callPhoneNum.get() - 1);
                String s = mBinding.includeCallPhoneNum.callEditPhone3.getText().toString();
                mBinding.includeCallPhoneNum.callEditPhone2.setText(s);
                mBinding.includeCallPhoneNum.callEditPhone3.setText("");
            } else if (mViewModel.callPhoneNum.get() == 2) {
                mViewModel.callPhoneNum.set(mViewModel.callPhoneNum.get() - 1);
                mBinding.includeCallPhoneNum.callEditPhone2.setText("");
            }
        }
    }

    /**
     * SMS counterpart of deleteCall: with three rows the third number moves into the second field,
     * with two the second is cleared, and the first row always stays.
     */
    private void deleteSms() {
        if (mViewModel.smsPhoneNum.get() > 1) {
            if (mViewModel.smsPhoneNum.get() == 3) {
                mViewModel.smsPhoneNum.set(mViewModel.smsPhoneNum.get() - 1);
                String s = mBinding.includeSmsPhoneNum.smsEditPhone3.getText().toString();
                mBinding.includeSmsPhoneNum.smsEditPhone2.setText(s);
                mBinding.includeSmsPhoneNum.smsEditPhone3.setText("");
            } else if (mViewModel.smsPhoneNum.get() == 2) {
                mViewModel.smsPhoneNum.set(mViewModel.smsPhoneNum.get() - 1);
                mBinding.includeSmsPhoneNum.smsEditPhone2.setText("");
            }
        }
    }

    /**
     * Validates the form and fills addRemindInfo in a fixed order, returning at the first problem;
     * fields already written stay on addRemindInfo until the next save overwrites them.
     */
    private void saveData() {
        // A save needs either a list row or a complete inline form; the hint names the first empty
        // field, the name before the quantity.
        if (mViewModel.datas.size() == 0 && (TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineName.getText().toString())
                || TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineNum.getText().toString()))) {
            String hint = getString(TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineName.getText()) ? R.string.please_input_medicine_name : R.string.please_input_medicine_num);
            ToastUtil.showToast(hint);
            return;
        }
        // drugs refers to the same list as mViewModel.datas, so a medicine appended from the
        // inline form near the end of this method is still part of the request.
        mViewModel.addRemindInfo.drugs = mViewModel.datas;

        // Picker values are indices into the view model's hour and minute label arrays, not the
        // labels themselves.
        mViewModel.addRemindInfo.remindTime = mViewModel.mHourArr[mBinding.pvHour.getValue()]
                + ":" + mViewModel.mMinuteArr[mBinding.pvMinute.getValue()];
        //周期
        StringBuilder weekBuilder = new StringBuilder();
        if (mBinding.includeWeek.llMonday.isSelected()) {
            weekBuilder.append("1").append(",");
        }
        if (mBinding.includeWeek.llTuesday.isSelected()) {
            weekBuilder.append("2").append(",");
        }
        if (mBinding.includeWeek.llWesneday.isSelected()) {
            weekBuilder.append("3").append(",");
        }
        if (mBinding.includeWeek.llThusday.isSelected()) {
            weekBuilder.append("4").append(",");
        }
        if (mBinding.includeWeek.llFriday.isSelected()) {
            weekBuilder.append("5").append(",");
        }
        if (mBinding.includeWeek.llSaturday.isSelected()) {
            weekBuilder.append("6").append(",");
        }
        if (mBinding.includeWeek.llSunday.isSelected()) {
            weekBuilder.append("7").append(",");
        }
        KLog.d("周期：" + weekBuilder.substring(0, weekBuilder.length() - 1));
        mViewModel.addRemindInfo.week = weekBuilder.substring(0, weekBuilder.length() - 1);
        //是否应用通知
        mViewModel.addRemindInfo.appNoticeStatus = mBinding.cbAppNotify.isChecked() ? 1 : 0;
        //短信通知
        mViewModel.addRemindInfo.smsNoticeStatus = mBinding.cbSmsNotify.isChecked() ? 1 : 0;
        //短信通知号码
        StringBuilder smsBuilder = new StringBuilder();
        // Each number field is optional, but a non-empty one must pass isMobile or the whole save
        // stops with a toast. Valid numbers are joined with commas, so a valid first and third
        // field with an empty second give "first,third".
        String sms1 = mBinding.includeSmsPhoneNum.smsEditPhone1.getText().toString();
        if (!TextUtils.isEmpty(sms1) && StringUtils.isMobile(sms1)) {
            smsBuilder.append(sms1)
                    .append(",");
        } else if (!TextUtils.isEmpty(sms1) && !StringUtils.isMobile(sms1)) {
            ToastUtil.showToast(getString(R.string.please_input_valid_phone));
            return;
        }
        String sms2 = mBinding.includeSmsPhoneNum.smsEditPhone2.getText().toString();
        if (!TextUtils.isEmpty(sms2) && StringUtils.isMobile(sms2)) {
            smsBuilder.append(sms2)
                    .append(",");
        } else if (!TextUtils.isEmpty(sms2) && !StringUtils.isMobile(sms2)) {
            ToastUtil.showToast(getString(R.string.please_input_valid_phone));
            return;
        }
        String sms3 = mBinding.includeSmsPhoneNum.smsEditPhone3.getText().toString();
        if (!TextUtils.isEmpty(sms3) && StringUtils.isMobile(sms3)) {
            smsBuilder.append(sms3)
                    .append(",");
        } else if (!TextUtils.isEmpty(sms3) && !StringUtils.isMobile(sms3)) {
            ToastUtil.showToast(getString(R.string.please_input_valid_phone));
            return;
        }

        if (smsBuilder.length() != 0) {
            KLog.d("短信通知号码：" + smsBuilder.substring(0, smsBuilder.length() - 1));
            mViewModel.addRemindInfo.smsNotice =
                    smsBuilder.substring(0, smsBuilder.length() - 1);
        } else {
            mViewModel.addRemindInfo.smsNotice = "";
        }
        // Turning SMS notification on demands at least one valid number; it is checked after
        // smsNotice has already been written.
        if (mViewModel.isSmsNotidy.get() && TextUtils.isEmpty(smsBuilder.toString())) {
            ToastUtil.showToast(getString(R.string.please_input_sms_notify_phone));
            return;
        }

        //电话通知
        mViewModel.addRemindInfo.callNoticeStatus = mBinding.cbPhoneNotify.isChecked() ? 1 : 0;
        // Call numbers follow the same rules as the SMS numbers: empty fields are skipped, invalid
        // ones abort the save, and valid ones are comma-joined.
        String call1 = mBinding.includeCallPhoneNum.callEditPhone1.getText().toString();
        StringBuilder callBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(call1) && StringUtils.isMobile(call1)) {
            callBuilder.append(call1)
                    .append(",");
        } else if (!TextUtils.isEmpty(call1) && !StringUtils.isMobile(call1)) {
            ToastUtil.showToast(getString(R.string.please_input_valid_phone));
            return;
        }
        String call2 = mBinding.includeCallPhoneNum.callEditPhone2.getText().toString();
        if (!TextUtils.isEmpty(call2) && StringUtils.isMobile(call2)) {
            callBuilder.append(call2)
                    .append(",");
        } else if (!TextUtils.isEmpty(call2) && !StringUtils.isMobile(call2)) {
            ToastUtil.showToast(getString(R.string.please_input_valid_phone));
            return;
        }
        String call3 = mBinding.includeCallPhoneNum.callEditPhone3.getText().toString();
        if (!TextUtils.isEmpty(call3) && StringUtils.isMobile(call3)) {
            callBuilder.append(call3)
                    .append(",");
        } else if (!TextUtils.isEmpty(call3) && !StringUtils.isMobile(call3)) {
            ToastUtil.showToast(getString(R.string.please_input_valid_phone));
            return;
        }
        if (callBuilder.length() != 0) {
            KLog.d("短信通知号码：" + callBuilder.substring(0, callBuilder.length() - 1));
            mViewModel.addRemindInfo.callNotice =
                    callBuilder.substring(0, callBuilder.length() - 1);
        } else {
            mViewModel.addRemindInfo.callNotice = "";
        }
        // Likewise, call notification on with no valid number stops the save here.
        if (mViewModel.isCallNotidy.get() && TextUtils.isEmpty(callBuilder.toString())) {
            ToastUtil.showToast(getString(R.string.please_input_call_notify_phone));
            return;
        }

        //如果药品箱编辑没点击 而且没有数据但是编辑了
        if (!TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineName.getText().toString())
                && !TextUtils.isEmpty(mBinding.includeAddMedicine.etMedicineNum.getText().toString())) {
            // A filled inline form that was never committed with the add button is added as one
            // more medicine so its entry is not lost on save.
            setAddDrugData();
        }

        if (mViewModel.isAdd.get()) {
            KLog.d("添加的提醒：" + mViewModel.addRemindInfo);
            mViewModel.addRemind(mViewModel.addRemindInfo);
        } else {
            // Updates carry the id of the reminder passed in; the rest of the request was built
            // above.
            mViewModel.addRemindInfo.id = mRemindMedicineInfo.id;
            KLog.d("更新的提醒：" + mViewModel.addRemindInfo);
            mViewModel.updateRemind(mViewModel.addRemindInfo);
        }
    }

    /**
     * Opens the image source picker; item 1 starts the camera flow and item 2 the album flow, each
     * behind the permission request.
     */
    private void showSelectDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new PictureSelectDialog(this).setItemSelectListenter(pos -> {
                switch (pos) {
                    case 1:
                        reqScanPermissions(CAMEAR_TYPE);
                        break;
                    case 2:
                        reqScanPermissions(ALBUM_TYPE);
                        break;
                }
            });
        }
        if (!mSelectDialog.isShowing()) {
            mSelectDialog.show();
        }
    }

    /**
     * Offers to open the store page of the package given to launchAppDetail when the payment event
     * reports the payment app as not installed.
     */
    private void selectDownloadDialog() {
        mGotoMargetDialog = new ConfirmDialog(this, getString(R.string.wechat_uninstall_goto_download));
        mGotoMargetDialog.setNegativeButton(getString(R.string.cancel))
                .setPositiveButton(getString(R.string.go_to_download))
                .setOnClickConfirmListener(s ->
                        AppUtil.launchAppDetail(AddRemindActivity.this, "com.tencent.mm", ""));
        if (!mGotoMargetDialog.isShowing()) {
            mGotoMargetDialog.show();
        }
    }

    /**
     * 跳转到相册
     */
    private void gotoAlbum() {
        // Single-image gallery pick with a 1:1 crop and compression; the result arrives in
        // mOnResultCallbackListener like the camera flow.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(mOnResultCallbackListener);
    }

    /**
     * Shared by the album and camera flows. Picks the file path of the first result, starts its
     * upload for the current mCurPos, then stores the path on the target row or on the inline
     * form's bean.
     */
    private OnResultCallbackListener<LocalMedia> mOnResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                String path = "";
                // On Android Q and later the Q-specific path is taken whatever the crop or
                // compress state; older versions prefer the cropped path, then the compressed one,
                // then the original.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getAndroidQToPath();
                } else if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过且未压缩，取裁剪后的路径
                    path = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 如果裁剪之后也有可能压缩，所以需要裁剪压缩路径
                    // 如果原图开启了也要压缩，那么返回的路径就应是压缩过的路径。
                    path = localMedia.getCompressPath();
                } else {
                    // 原图
                    path = localMedia.getPath();
                }
                File file = new File(path);
                //上传文件
                mViewModel.uploadFile(file, mCurPos);
                // A valid row index updates that row and releases the cursor; any other value,
                // including -1, targets the inline form, whose bean is created if needed and whose
                // image view previews the file.
                if (mCurPos > -1 && mCurPos < mViewModel.datas.size()) {
                    mViewModel.datas.get(mCurPos).setFilePath(path);
                    mCurPos = -1;
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mViewModel.mAddDrugBean == null) {
                        mViewModel.mAddDrugBean = new DrugsBean();
                    }
                    mViewModel.mAddDrugBean.setFilePath(path);
                    GlideUtils.loadImg(mBinding.includeAddMedicine.ivMedicine.getContext(), path, mBinding.includeAddMedicine.ivMedicine);
                }
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 跳转到相机
     */
    private void gotoCamera() {
        // Camera capture with the same 1:1 crop and compression as the album flow, without
        // free-style cropping.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(mOnResultCallbackListener);
    }


    /**
     * 请求扫描权限
     *
     * @param type
     */
    public void reqScanPermissions(int type) {
        // Camera and read-storage permissions are requested together for every type, scan
        // included, before anything opens.
        if (permissions.size() == 0 || !permissions.contains(Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.size() == 0 || !permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    // Both rationale and settings dialogs show the whole requested list, not just
                    // the denied entries.
                    scope.showRequestReasonDialog(new PermissionReqDialog(this,
                            permissions,
                            getString(R.string.cancel),
                            getString(R.string.goto_allow),
                            getString(R.string.need_camera_scan_districpe)));
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(new PermissionReqDialog(this,
                            permissions,
                            getString(R.string.cancel),
                            getString(R.string.goto_set),
                            getString(R.string.please_agree_camera_perimission)));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        //本地日志目录初始化
                        LocalLogUtil.initDir(this);
                        if (type == SCAN_TYPE) {
                            // Request code 1 is the one onActivityResult matches to read the scan
                            // result.
                            ScanUtil.startScan(this, 1, new HmsScanAnalyzerOptions.Creator().create());
                        } else if (type == CAMEAR_TYPE) {
                            gotoCamera();
                        } else if (type == ALBUM_TYPE) {
                            gotoAlbum();
                        }
                    } else {
                        // Any denied permission stops the flow with a toast; the requested flow is
                        // not opened.
                        ToastUtil.showToast(getString(R.string.perssiom_is_lack));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取扫描结果
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Object scanExtra = data.getParcelableExtra(ScanUtil.RESULT);
            if (scanExtra instanceof HmsScan) {
                HmsScan result = (HmsScan) scanExtra;
                if (!TextUtils.isEmpty(result.getOriginalValue())) {
                    String barcode = result.getOriginalValue();// 获取条形码数据
                    KLog.d("条形码：" + barcode);
                    // The lookup's result is observed with this activity's lifecycle, and each
                    // scan registers a new observer.
                    mViewModel.getMedicineName(barcode).observe(this, new Observer<BaseResponse<ScanMedicineRes>>() {
                        @Override
                        public void onChanged(BaseResponse<ScanMedicineRes> response) {
                            if (response == null) return;
                            if (response.code == BaseResponse.CODE_SUCCESS) {
                                // The looked-up name goes to the row chosen when the scan started,
                                // or to the inline name field when mCurPos is -1 or out of range.
                                if (mCurPos > -1 && mCurPos < mViewModel.datas.size()) {
                                    mViewModel.datas.get(mCurPos).setName(response.data.tymc);
                                    mCurPos = -1;
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mBinding.includeAddMedicine.etMedicineName.setText(response.data.tymc);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it does not outlive the activity's window.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
        if (mGotoMargetDialog != null && mGotoMargetDialog.isShowing()) {
            mGotoMargetDialog.dismiss();
        }
    }
}
