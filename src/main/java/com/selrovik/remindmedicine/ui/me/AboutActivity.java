/*
 * Shows the about screen from activity_about and returns to the previous screen when the back icon
 * is tapped.
 */
package com.selrovik.remindmedicine.ui.me;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
