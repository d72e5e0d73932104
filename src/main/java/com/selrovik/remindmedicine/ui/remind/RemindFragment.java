/*
 * Shows the user's medicine reminders as a list and turns taps on them into server requests made
 * through RemindViewModel. The adapter is built on the view model's datas list, so it draws
 * whatever the view model last loaded. Load results come back as RxBus events, not return values.
 * A successful load starts a countdown for the first reminder whose state is 0, and when
 * TimerCount posts zero the list is loaded again so the states are worked out afresh. Row actions
 * open a confirm dialog, and confirming it sends a status change or a delete request, after which
 * the view model reloads the list.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.cymvvm.base.BaseFragment;
import com.selrovik.cymvvm.base.adapter.NullData;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.other.TimerCount;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog2;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.RemindFragmentBinding;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusRemindBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class RemindFragment extends BaseFragment<RemindFragmentBinding, RemindViewModel> {

    private RemindListAdapter mAdapter;
    private ConfirmDialog mConfirmDialog;
    private ConfirmDialog2 mDeleteDialog;
    /**
     * Countdown for the reminder that is due now, or null when none is running. A new one is
     * created only while this field is null. Both the zero tick and onDestroy cancel it and clear
     * the field.
     */
    private TimerCount mTimerCount;

    /**
     * Dialog kinds passed to showConfirmDialog. Each one picks its own message there and its own
     * status number in the confirm callback: 1 sends 2, 0 sends 1, and 3 sends 3.
     */
    public static final int ADD_TEN_TYPE = 1;
    public static final int JUMP_TYPE = 0;
    public static final int ALRREADY_MEDICINE_TYPE = 3;

    public static RemindFragment newInstance() {
        return new RemindFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.remind_fragment;
    }

    @Override
    public void initData() {
        // Passing true shows the progress dialog on the first load only. The result is handled
        // later on the main thread, so the adapter built by initRecycler already exists when the
        // GET_REMIND_LIST handler uses it.
        mViewModel.getRemindList(true);
        initRecycler();
    }

    private void initRecycler() {
        final Context context = getContext();
        // Change animations are turned off with zero duration, so the frequent full refreshes
        // redraw rows in place.
        mBinding.recyclerView.setSupportsChangeAnimations(false);
        mBinding.recyclerView.setChangeItemAnimatorDuration(0);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The view model fills datas by clearing and refilling it and never assigns a new list to
        // the field, which is why a notifyDataSetChanged call is enough to show new data.
        mAdapter = new RemindListAdapter(context, mViewModel.datas);
        // Ids come from RemindListAdapter.getItemId, which returns the row position.
        mAdapter.setHasStableIds(true);
        // The empty view stays hidden until a load result reports an empty list or a failure.
        mAdapter.setShowNull(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNullData(new NullData(getString(R.string.no_remind_medicine_str),
                R.drawable.ic_no_remind_data, R.string.add_maohao_str, R.color.text_red_color));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each finished load clears this flag in the view model, so a reload happens here only if
        // something set the flag after the last load.
        if (RootApplication.isNeedRefreshRemind) {
            mViewModel.getRemindList(false);
        }
        // Coming back to the screen always leaves edit mode.
        mAdapter.setEditState(false);
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        Disposable rxbus1101Disposable = RxBus.getDefault().toObservable(RxCodeConstants.GET_REMIND_LIST, RxBusRemindBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // GET_LIST_TYPE is posted by getRemindList whether the load succeeded or
                    // failed, and isSuccess tells the two apart.
                    if (it.type == RxBusRemindBean.GET_LIST_TYPE) {
                        if (it.isSuccess) {
                            if (mViewModel.datas.size() != 0) {
                                mBinding.ivEdit.setVisibility(View.VISIBLE);
                                // Start the countdown for the first reminder that is currently due
                                for (RemindMedicineInfo bean : mViewModel.datas) {
                                    // State 0 is set by setRemindState for a reminder inside its
                                    // 600 window. The list is already sorted at this point, so the
                                    // first such reminder in sorted order wins.
                                    if (bean.state == 0) {
                                        // A countdown that is already running is kept and not
                                        // restarted, so a reload in the middle of a countdown does
                                        // not reset it. For example, gapSTime 450 gives a
                                        // TimerCount of 450000 that ticks every 1000.
                                        if (mTimerCount == null) {
                                            mTimerCount = new TimerCount(bean.gapSTime * 1000, 1000);
                                            mTimerCount.start();
                                        }
                                        // The loop stops at the first due reminder even when no
                                        // new timer was created.
                                        break;
                                    }

                                }
                            } else {
                                // A successful load with no items shows the empty view with the
                                // add prompt and hides the edit button.
                                mAdapter.setShowNull(true);
                                mAdapter.setNullData(new NullData(getString(R.string.no_remind_medicine_str),
                                        R.drawable.ic_no_remind_data, R.string.add_maohao_str, R.color.text_red_color));
                                mBinding.ivEdit.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // A failed load drops the old rows and shows the failure message in
                            // the empty view instead of stale data.
                            mViewModel.datas.clear();
                            mAdapter.setShowNull(true);
                            mAdapter.setNullData(new NullData(it.msg, R.drawable.ic_no_network));
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (it.type == RxBusRemindBean.REMIND_EAT_MEDICINE) {
                        // REMIND_EAT_MEDICINE only triggers a silent reload.
                        mViewModel.getRemindList(false);
                    }
                });
        mViewModel.addSubscribe(rxbus1101Disposable);

        Disposable rxbus1001Disposable = RxBus.getDefault().toObservable(RxCodeConstants.TIMER_COUNTDOWN, Long.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Only the final value 0 is acted on, and the other ticks are ignored.
                    if (it == 0) {
                        mTimerCount.cancel();
                        // Clearing the field lets the handler for the coming reload create a fresh
                        // countdown for the next due reminder.
                        mTimerCount = null;
                        mViewModel.getRemindList(false);
                    }
                });
        mViewModel.addSubscribe(rxbus1001Disposable);

    }

    @Override
    public void setListener() {
        super.setListener();

        // Pull to refresh reloads without the progress dialog.
        mBinding.recyclerView.setOnSwipeRefreshListener(() -> {
            mViewModel.getRemindList(false);
        });

        // Toggling rebinds every row, so all rows switch between normal and edit layout together.
        mBinding.ivEdit.setOnClickListener(v -> {
            mAdapter.setEditState(!mAdapter.isEditState());
        });

        mBinding.ivAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Adding passes true and no bean. Modifying passes false plus the reminder as a
            // serializable extra.
            bundle.putBoolean(AddRemindActivity.PARAM_IS_ADD, true);
            startActivity(AddRemindActivity.class, bundle);
        });

        mAdapter.setOnSubItemClickListener(new RemindListAdapter.OnSubItemClickListener() {
            @Override
            public void onModify(RemindMedicineInfo bean, int postion) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(AddRemindActivity.PARAM_IS_ADD, false);
                bundle.putSerializable(AddRemindActivity.PARAM_BEAN, bean);
                startActivity(AddRemindActivity.class, bundle);

            }

            @Override
            public void onDelete(RemindMedicineInfo bean, int postion) {
                showDeleteDialog(bean.id);
            }

            @Override
            public void onJump(RemindMedicineInfo bean, int postion) {
                showConfirmDialog(bean.id, JUMP_TYPE);
            }

            @Override
            public void onAddTen(RemindMedicineInfo bean, int postion) {
                showConfirmDialog(bean.id, ADD_TEN_TYPE);
            }

            @Override
            public void onAlreadyEatMedicine(RemindMedicineInfo bean, int postion) {
                showConfirmDialog(bean.id, ALRREADY_MEDICINE_TYPE);
            }
        });

    }

    /**
     * A delete dialog that is still showing is dismissed before a new one is built, so only one is
     * on screen at a time. The listener captures id, so confirming deletes the reminder the dialog
     * was opened for.
     */
    private void showDeleteDialog(String id) {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
        mDeleteDialog = new ConfirmDialog2(getContext(), "您确定要删除这组提醒吗？");
        mDeleteDialog.setOnClickConfirmListener(msg -> {
            mViewModel.deleteRemind(id);
        });
        mDeleteDialog.show();
    }

    /**
     * Uses the same single-dialog rule as showDeleteDialog. The message is chosen here, and the
     * matching status number is chosen when the user confirms.
     */
    private void showConfirmDialog(String id, int type) {
        String msg = "";
        if (type == JUMP_TYPE) {
            msg = getString(R.string.are_you_sure_jump_remind);
        } else if (type == ADD_TEN_TYPE) {
            msg = getString(R.string.are_you_sure_add_ten_munite_remind);
        } else if (type == ALRREADY_MEDICINE_TYPE) {
            msg = getString(R.string.are_you_sure_eat_medicine);
        }
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = new ConfirmDialog(getContext(), msg);
        mConfirmDialog.setOnClickConfirmListener(message -> {
            // Map the dialog type to the server-side remind status
            int status = 0;
            if (type == ADD_TEN_TYPE) {
                status = 2;
            } else if (type == JUMP_TYPE) {
                status = 1;
            } else if (type == ALRREADY_MEDICINE_TYPE) {
                status = 3;
            }
            // For example, ADD_TEN_TYPE (1) sends status 2 for this id.
            mViewModel.updateRemindStatus(id, status);
        });
        mConfirmDialog.show();
    }

    /**
     * Open dialogs are dismissed and the countdown is cancelled, so no timer keeps posting
     * TIMER_COUNTDOWN after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }

        if (mTimerCount != null) {
            mTimerCount.cancel();
            mTimerCount = null;
        }
    }
}
