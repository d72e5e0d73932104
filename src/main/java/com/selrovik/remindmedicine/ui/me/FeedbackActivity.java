/*
 * Collects feedback text, shows a live character counter and submits the text through
 * FeedbackViewModel.sumbitFeedback. Success comes back as a true FEEDBACK_SUMBIT bus event, which
 * opens a confirmation dialog; confirming it clears the box and resets the counter.
 */
package com.selrovik.remindmedicine.ui.me;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityFeedbackBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        // Feedback submitted successfully
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.FEEDBACK_SUMBIT, Boolean.class).
                observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                    if (res) {
                        showSuccessDialog();
                    }
                });
        mViewModel.addSubscribe(disposable);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the Java string length, so typing hello shows 5/100.
                mBinding.tvSum.setText(s.toString().length() + "/100");
            }
        });
        mBinding.tvSubmit.setOnClickListener(v -> {
            // Only zero-length text is rejected; text made only of spaces is still submitted.
            if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
                ToastUtil.showToast(getString(R.string.please_input_your_feedback));
                return;
            }
            mViewModel.sumbitFeedback(mBinding.etContent.getText().toString());
        });
    }

    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(getApplication(), R.layout.dialog_add_message, null);
        builder.setView(view);
        // Not cancelable, so back presses and outside taps leave it open until the confirm button
        // is pressed.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // Confirming clears the input and closes the dialog
        view.findViewById(R.id.addirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing non-empty text also runs the watcher, and the next line sets the
                // counter to 0/100 in any case.
                mBinding.etContent.setText(null);
                mBinding.tvSum.setText("0/100");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
