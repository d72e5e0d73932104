package com.selrovik.remindmedicine.ui.remind;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.utils.GlideUtils;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemAddMedicineLayoutBinding;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

import java.util.List;

/**
 * Editable list of drugs for a reminder. Typed text is written straight into the items of datas,
 * and image, scan and delete taps go to the listener.
 */
public class AddMedicineListAdapter extends BaseRecyclerAdapter<ItemAddMedicineLayoutBinding, RemindMedicineInfo.DrugsBean> {

    private OnSubItemClickListener mOnSubItemClickListener;

    public AddMedicineListAdapter(Context mContext, List<RemindMedicineInfo.DrugsBean> datas) {
        super(mContext, datas);
        // No placeholder is shown when the list is empty.
        setShowNull(false);
    }

    /**
     * The listener is optional, and taps are ignored while it is null.
     */
    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        mOnSubItemClickListener = onSubItemClickListener;
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_add_medicine_layout;
    }

    @Override
    protected int getBRId() {
        return 1;
    }


    @Override
    protected void onBindAllView(@NonNull BaseRecyclerViewHolder<ItemAddMedicineLayoutBinding> holder, RemindMedicineInfo.DrugsBean bean, int position) {
        super.onBindAllView(holder, bean, position);
        // Prefer a remote image URL, otherwise fall back to the local file
        if (!TextUtils.isEmpty(bean.getImgUrl()) && bean.getImgUrl().startsWith("http")) {
            GlideUtils.loadImg(mContext, bean.getImgUrl(), holder.mBinding.ivMedicine);
        } else if (!TextUtils.isEmpty(bean.getFilePath())) {
            GlideUtils.loadImg(mContext, bean.getFilePath(), holder.mBinding.ivMedicine);
        }
    }

    /**
     * position is captured when the row is bound. Every callback and text write below uses that
     * value, not the row's current position.
     */
    @Override
    protected void onBindClick(@NonNull BaseRecyclerViewHolder<ItemAddMedicineLayoutBinding> holder, RemindMedicineInfo.DrugsBean drugsBean, int position) {
        super.onBindClick(holder, drugsBean, position);
        holder.mBinding.ivMedicine.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null)
                mOnSubItemClickListener.onGetMedicineImg(drugsBean, position);
        });
        holder.mBinding.ivScan.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null)
                mOnSubItemClickListener.onScan(drugsBean, position);
        });
        holder.mBinding.tvDelete.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null) {
                mOnSubItemClickListener.onDelete(drugsBean, position);
            }
        });
        // Each change to the name field is stored in the item at the bound position, so datas
        // always holds the typed text without a separate save step.
        holder.mBinding.etMedicineName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.get(position).setName(s.toString());
            }
        });
        // The amount is stored as the raw field text, unparsed. An empty field stores an empty
        // string.
        holder.mBinding.etMedicineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.get(position).setNums(s.toString());
            }
        });
    }

    /**
     * Each callback gets the drug item and the position it was bound at.
     */
    public interface OnSubItemClickListener {
        void onGetMedicineImg(RemindMedicineInfo.DrugsBean drugsBean, int position);

        void onScan(RemindMedicineInfo.DrugsBean drugsBean, int position);

        void onDelete(RemindMedicineInfo.DrugsBean drugsBean, int position);
    }
}
