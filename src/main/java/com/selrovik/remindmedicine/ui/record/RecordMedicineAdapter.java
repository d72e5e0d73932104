/*
 * Renders one time slot of a record. The comma-separated drugs string becomes a styled text with
 * one line per drug, each starting with an orange dot image. The constructor turns off the
 * empty-list placeholder, so a slot without entries shows nothing instead of a null view.
 */
package com.selrovik.remindmedicine.ui.record;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.utils.SpanStringUtil;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemRecordMedicineBinding;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;

import java.util.List;

public class RecordMedicineAdapter extends BaseRecyclerAdapter<ItemRecordMedicineBinding, RecordInfo.TimeDatasBean> {

    public RecordMedicineAdapter(Context mContext, List<RecordInfo.TimeDatasBean> datas) {
        super(mContext, datas);
        setShowNull(false);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_record_medicine;
    }

    @Override
    protected int getBRId() {
        return BR.data;
    }

    @Override
    protected void onBindAllView(@NonNull BaseRecyclerViewHolder<ItemRecordMedicineBinding> holder, RecordInfo.TimeDatasBean timeDatasBean, int position) {
        super.onBindAllView(holder, timeDatasBean, position);
        if (!TextUtils.isEmpty(timeDatasBean.drugs)) {
            // For example, "Aspirin,Vitamin C" gives two entries and so two lines.
            String[] tempArr = timeDatasBean.drugs.split(",");
            SpanStringUtil.SpanBuilder builder = SpanStringUtil.create();
            for (int i = 0; i < tempArr.length; i++) {
                builder.addImage(mContext, R.drawable.shape_circle_dot_orange)
                        .addSection("  " + (tempArr[i].length() > 8 ? tempArr[i].substring(0, 7) + "..." : tempArr[i]));
                // A newline goes only between entries, so the text ends without a blank line.
                if (i != tempArr.length - 1) builder.addSection("\n");
            }
            builder.showIn(holder.mBinding.tvMedicineList);
        } else {
            // The text is cleared because a recycled view may still show the previous slot's
            // drugs.
            holder.mBinding.tvMedicineList.setText("");
        }

    }

}
