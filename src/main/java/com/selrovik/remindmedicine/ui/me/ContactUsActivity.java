/*
 * Shows the contact screen from activity_contact_us, reusing AboutViewModel, and goes back when
 * the back icon is tapped; it loads no data.
 */
package com.selrovik.remindmedicine.ui.me;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityContactUsBinding;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding, AboutViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
