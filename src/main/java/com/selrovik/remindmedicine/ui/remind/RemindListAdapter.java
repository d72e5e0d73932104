/*
 * Binds each reminder to one row: a summary of its weekdays, a nested list of its drugs, and five
 * action buttons whose taps go to a single OnSubItemClickListener. One edit flag is shared by all
 * rows, and changing it rebinds the whole list so every row switches mode together. A row's nested
 * drug adapter is created the first time its holder is bound and then reused on later binds by
 * handing it the new reminder's drugs.
 */
package com.selrovik.remindmedicine.ui.remind;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.utils.SpanStringUtil;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemRemindListBinding;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

import java.util.List;

public class RemindListAdapter extends BaseRecyclerAdapter<ItemRemindListBinding, RemindMedicineInfo> {


    /**
     * Shared by every row through setIsModify, and changed only through setEditState.
     */
    private boolean isEditState = false;

    private OnSubItemClickListener mOnSubItemClickListener;

    public RemindListAdapter(Context mContext, List<RemindMedicineInfo> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getBRId() {
        return BR.data;
    }

    /**
     * Each row's id is its position, so position 2 always has id 2 whatever reminder sits there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_remind_list;
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.mOnSubItemClickListener = onSubItemClickListener;
    }

    /**
     * Rebinds all rows so each one picks up the new flag in onBindAllView.
     */
    public void setEditState(boolean isEdit) {
        isEditState = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEditState() {
        return isEditState;
    }

    @Override
    protected void onBindAllView(BaseRecyclerViewHolder<ItemRemindListBinding> holder, RemindMedicineInfo bean, int position) {
        super.onBindAllView(holder, bean, position);
        holder.mBinding.setIsModify(isEditState);
        setWeekData(holder, bean);
        // A holder that was bound before already has a MedicineListAdapter, which just gets the
        // new drugs through setDatas. Only a holder bound for the first time gets a layout manager
        // and a new adapter.
        MedicineListAdapter medicineAdapter = null;
        if (holder.mBinding.medicineRecycler.getAdapter() != null) {
            medicineAdapter = (MedicineListAdapter) holder.mBinding.medicineRecycler.getAdapter();
            medicineAdapter.setDatas(bean.drugs);
        }
        if (medicineAdapter == null) {
            holder.mBinding.medicineRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            MedicineListAdapter adapter = new MedicineListAdapter(mContext, bean.drugs);
            holder.mBinding.medicineRecycler.setAdapter(adapter);
        }
    }

    /**
     * Builds a span with a dot before each label, reading day numbers 1 to 7 from the
     * comma-separated week string. Two entries holding 6 and 7 give weekday_str, five entries with
     * neither 6 nor 7 give workday_str, and seven entries give everyday_str. Anything else lists
     * each day on its own. For example, "1,3,5" has three entries, so it shows Monday, Wednesday
     * and Friday. An entry other than 1 to 7, such as " 2" with a space, adds nothing.
     */
    private void setWeekData(BaseRecyclerViewHolder<ItemRemindListBinding> holder, RemindMedicineInfo bean) {
        SpanStringUtil.SpanBuilder builder = SpanStringUtil.create();
        String[] weekArr =  bean.week.split(",");
        if (weekArr.length == 2 && bean.week.contains("6") && bean.week.contains("7")) {
            builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.weekday_str));
        } else if (weekArr.length == 5 && !bean.week.contains("6") && !bean.week.contains("7")) {
            builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.workday_str));
        } else if (weekArr.length == 7) {
            builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.everyday_str));
        } else {
            for (String weekStr : weekArr) {
                if (weekStr.equals("1")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.monday_str));
                } else if (weekStr.equals("2")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.tuesday_str));
                } else if (weekStr.equals("3")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.wednesday_str));
                } else if (weekStr.equals("4")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.thursday_str));
                } else if (weekStr.equals("5")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.friday_str));
                } else if (weekStr.equals("6")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.saturday_str));
                } else if (weekStr.equals("7")) {
                    builder.addImage(mContext, R.drawable.shape_circle_dot_orange).addSection(mContext.getString(R.string.sunday_str));
                }
            }
        }
        builder.showIn(holder.mBinding.tvWeek);
    }

    /**
     * Each listener captures the bean and position of this bind, and the next bind replaces them.
     * Taps do nothing while no listener is set.
     */
    @Override
    protected void onBindClick(BaseRecyclerViewHolder<ItemRemindListBinding> holder, RemindMedicineInfo bean, int position) {
        super.onBindClick(holder, bean, position);

        holder.mBinding.tvModify.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null) {
                mOnSubItemClickListener.onModify(bean, position);
            }
        });

        holder.mBinding.tvDelete.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null) {
                mOnSubItemClickListener.onDelete(bean, position);
            }
        });

        holder.mBinding.tvJump.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null) {
                mOnSubItemClickListener.onJump(bean, position);
            }
        });

        holder.mBinding.tvAddTen.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null) {
                mOnSubItemClickListener.onAddTen(bean, position);
            }
        });

        // The medicine button reports onAlreadyEatMedicine.
        holder.mBinding.tvMedicine.setOnClickListener(v -> {
            if (mOnSubItemClickListener != null) {
                mOnSubItemClickListener.onAlreadyEatMedicine(bean, position);
            }
        });

    }

    /**
     * RemindFragment answers onModify by opening the edit screen and the other four calls with a
     * confirm dialog.
     */
    public interface OnSubItemClickListener {

        void onModify(RemindMedicineInfo bean, int postion);

        void onDelete(RemindMedicineInfo bean, int postion);

        void onJump(RemindMedicineInfo bean, int postion);

        void onAddTen(RemindMedicineInfo bean, int postion);

        void onAlreadyEatMedicine(RemindMedicineInfo bean, int postion);
    }
}
