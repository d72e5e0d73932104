/*
 * Edits the list of drugs attached to a reminder. Each row shows a picture, name and quantity
 * fields, a scan button and a delete button. Clicks are handed to the host's
 * OnSubItemClickListener with the row's bean, and the adapter changes nothing itself, so the host
 * decides what picking an image, scanning or deleting does. The picture comes from an http image
 * URL, then from a local file path, and otherwise from a default drawable.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.utils.GlideUtils;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemAddMedicineLayoutBinding;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

import java.util.List;

public class AddMedicineListAdapter extends BaseRecyclerAdapter<ItemAddMedicineLayoutBinding, RemindMedicineInfo.DrugsBean> {

    private OnSubItemClickListener mOnSubItemClickListener;

    public AddMedicineListAdapter(Context mContext, List<RemindMedicineInfo.DrugsBean> datas) {
        super(mContext, datas);
        // No placeholder view is shown when the drug list is empty.
        setShowNull(false);
    }

    /**
     * Each click handler reads this field when it is clicked, so a listener set after the rows are
     * bound still receives clicks. A null listener makes clicks do nothing.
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
        return BR.data;
    }


    @Override
    protected void onBindAllView(@NonNull BaseRecyclerViewHolder<ItemAddMedicineLayoutBinding> holder, RemindMedicineInfo.DrugsBean bean, int position) {
        super.onBindAllView(holder, bean, position);
        // Prefer a remote image URL, otherwise fall back to the local file
        if (!TextUtils.isEmpty(bean.getImgUrl()) && bean.getImgUrl().startsWith("http")) {
            // Only a URL starting with "http" (including "https") is used. For example, an imgUrl
            // of "/sdcard/a.jpg" with an empty filePath ends with the default drawable.
            GlideUtils.loadImg(mContext, bean.getImgUrl(), holder.mBinding.ivMedicine);
        } else if (!TextUtils.isEmpty(bean.getFilePath())) {
            GlideUtils.loadImg(mContext, bean.getFilePath(), holder.mBinding.ivMedicine);
        } else {
            // A reused row drops the previous drug's picture for the default one.
            Glide.with(mContext).clear(holder.mBinding.ivMedicine);
            holder.mBinding.ivMedicine.setImageResource(R.drawable.ic_default_medicine_add_remind);
        }
    }

    /**
     * position is captured when the row is bound, and every callback below gets that value. The
     * typed text goes into the bound item, and a reused row drops the watchers of its last item.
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
                // Only the listener is told about a delete. The item stays in datas until the host
                // removes it and notifies the adapter.
                mOnSubItemClickListener.onDelete(drugsBean, position);
            }
        });
        // Each change to the name field is stored in the bound item, so datas always holds the
        // typed text without a separate save step.
        holder.mBinding.etMedicineName.removeTextChangedListener((TextWatcher) holder.mBinding.etMedicineName.getTag());
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                drugsBean.setName(s.toString());
            }
        };
        // The EditText's tag is kept for this watcher alone, because the next bind casts it back
        // to TextWatcher.
        holder.mBinding.etMedicineName.setTag(nameWatcher);
        holder.mBinding.etMedicineName.addTextChangedListener(nameWatcher);
        // On a row's first bind the tag is null, so nothing is removed.
        holder.mBinding.etMedicineNum.removeTextChangedListener((TextWatcher) holder.mBinding.etMedicineNum.getTag());
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The quantity is stored as raw text and not parsed, so a cleared field stores "".
                drugsBean.setNums(s.toString());
            }
        };
        holder.mBinding.etMedicineNum.setTag(numWatcher);
        holder.mBinding.etMedicineNum.addTextChangedListener(numWatcher);
    }

    /**
     * Callbacks get the bean and the position from the row's last bind.
     */
    public interface OnSubItemClickListener {
        void onGetMedicineImg(RemindMedicineInfo.DrugsBean drugsBean, int position);

        void onScan(RemindMedicineInfo.DrugsBean drugsBean, int position);

        void onDelete(RemindMedicineInfo.DrugsBean drugsBean, int position);
    }
}
