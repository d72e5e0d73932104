/*
 * Binds each record row through data binding and shows that record's timeDatas in a nested list
 * inside the row. A recycled row keeps its inner RecordMedicineAdapter and only receives the new
 * record's list, so each row view gets a layout manager and adapter only once.
 */
package com.selrovik.remindmedicine.ui.record;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemRecordListBinding;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;

import java.util.List;

public class RecordListAdapter extends BaseRecyclerAdapter<ItemRecordListBinding, RecordInfo> {

    public RecordListAdapter(Context mContext, List<RecordInfo> datas) {
        super(mContext, datas);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_record_list;
    }

    @Override
    protected int getBRId() {
        return BR.data;
    }


    @Override
    protected void onBindAllView(@NonNull BaseRecyclerViewHolder<ItemRecordListBinding> holder, RecordInfo recordInfo, int position) {
        super.onBindAllView(holder, recordInfo, position);
        RecordMedicineAdapter adapter = null;
        // A reused holder already has an inner adapter, so its data is swapped in place instead of
        // building a new adapter for every bind.
        if (holder.mBinding.recordRecycler.getAdapter() != null) {
            adapter = (RecordMedicineAdapter) holder.mBinding.recordRecycler.getAdapter();
            adapter.setDatas(recordInfo.timeDatas);
        }
        if (adapter == null) {
            // This is reached only on the first bind of a holder, when the inner recycler has no
            // adapter yet.
            holder.mBinding.recordRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new RecordMedicineAdapter(mContext, recordInfo.timeDatas);
            holder.mBinding.recordRecycler.setAdapter(adapter);
        }
    }
}
