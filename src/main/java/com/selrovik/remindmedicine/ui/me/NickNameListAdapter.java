/*
 * Shows nickname suggestions, one string per item, bound through data binding to BR.data. When it
 * is attached to a RecyclerView that uses a GridLayoutManager, it installs a span size lookup that
 * gives items different widths. The empty placeholder fills the whole row, and a data item takes 3
 * or 4 spans depending on the length of its name. With any other layout manager no lookup is
 * installed, and items keep the manager's default spans.
 */
package com.selrovik.remindmedicine.ui.me;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemNicknameLayoutBinding;

import java.util.List;

public class NickNameListAdapter extends BaseRecyclerAdapter<ItemNicknameLayoutBinding, String> {

    /**
     * Set in onAttachedToRecyclerView; stays null when the RecyclerView's layout manager is not a
     * grid.
     */
    private GridLayoutManager mGridLayoutManager;

    public NickNameListAdapter(Context mContext, List<String> datas) {
        super(mContext, datas);
        setTypeLayout(TYPE_STAGGRID);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            mGridLayoutManager = (GridLayoutManager) layoutManager;
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions outside the data list get one span; with an empty list this
                    // includes position 0, before the view type is checked.
                    if (position < 0 || position >= datas.size()) {
                        return 1;
                    }
                    // type 0 spans the whole row, type 1 spans by name length
                    if (getItemViewType(position) == EMPTY_VIEW) {
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    } else if (getItemViewType(position) == DATA_VIEW) {
                        // A name of exactly three characters takes 3 spans, and any other length,
                        // such as 2 or 5, takes 4.
                        return datas.get(position).length() == 3 ? 3 : 4;
                    }
                    // Any view type other than the two handled above falls back to a single span.
                    return 1;
                }
            });
        }
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_nickname_layout;
    }

    @Override
    protected void onBindAllView(BaseRecyclerViewHolder<ItemNicknameLayoutBinding> holder, String bean, int position) {
        // Adds nothing to the base binding, which sets the item through getBRId.
        super.onBindAllView(holder, bean, position);
    }

    @Override
    protected int getBRId() {
        return BR.data;
    }

}
