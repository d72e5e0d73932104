/*
 * Shows each drug in the list through the base recycler adapter with item_medicine_layout and the
 * data binding variable, then loads the drug picture into ivMedicine or clears it.
 * setShowNull(false) is applied once in the constructor.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.utils.GlideUtils;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemMedicineLayoutBinding;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

import java.util.List;

public class MedicineListAdapter extends BaseRecyclerAdapter<ItemMedicineLayoutBinding, RemindMedicineInfo.DrugsBean> {

    public MedicineListAdapter(Context context, List<RemindMedicineInfo.DrugsBean> datas) {
        super(context, datas);
        setShowNull(false);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_medicine_layout;
    }

    @Override
    protected int getBRId() {
        // data binding variable id of the item layout
        return BR.data;
    }

    @Override
    protected void onBindAllView(BaseRecyclerViewHolder<ItemMedicineLayoutBinding> holder, RemindMedicineInfo.DrugsBean bean, int pos) {
        super.onBindAllView(holder, bean, pos);
        // Only values starting with "http" are loaded. An empty or null value, or one without that
        // prefix such as a bare key, falls to the clearing branch.
        if (!TextUtils.isEmpty(bean.getImgUrl()) && bean.getImgUrl().startsWith("http")){
            GlideUtils.loadImg(mContext,bean.getImgUrl(),holder.mBinding.ivMedicine);
        } else {
            // A reused row drops the previous drug's picture and shows none, as a new row does.
            Glide.with(mContext).clear(holder.mBinding.ivMedicine);
            holder.mBinding.ivMedicine.setImageDrawable(null);
        }
    }
}
