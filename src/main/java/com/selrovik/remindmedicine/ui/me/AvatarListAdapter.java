/*
 * Binds avatar URLs to grid cells, loading each image with Glide and ticking the checkbox only in
 * the cell at the selected position.
 */
package com.selrovik.remindmedicine.ui.me;

import android.content.Context;
import android.text.TextUtils;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.utils.GlideUtils;
import com.selrovik.remindmedicine.BR;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ItemAvatarLayoutBinding;

import java.util.List;

public class AvatarListAdapter extends BaseRecyclerAdapter<ItemAvatarLayoutBinding, String> {

    /**
     * -1 means no cell is ticked.
     */
    private int selectPos = -1;

    public AvatarListAdapter(Context context, List<String> datas) {
        super(context, datas);
        // Uses the base adapter's TYPE_STAGGRID layout type, matching the staggered grid manager
        // AvatarListActivity sets.
        setTypeLayout(TYPE_STAGGRID);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws every cell so both the old and the new ticked cell update.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_avatar_layout;
    }

    @Override
    protected int getBRId() {
        return BR.data;
    }

    @Override
    protected void onBindAllView(BaseRecyclerViewHolder<ItemAvatarLayoutBinding> holder, String bean, int position) {
        super.onBindAllView(holder, bean, position);
        // Only strings starting with http are loaded; empty or other strings leave the image view
        // as it is.
        if (!TextUtils.isEmpty(bean) && bean.startsWith("http")){
            GlideUtils.loadImg(mContext, bean, holder.mBinding.ivHead);
        }
        holder.mBinding.cbSelect.setChecked(position == selectPos);
    }

    @Override
    protected void onBindPartView(BaseRecyclerViewHolder<ItemAvatarLayoutBinding> holder, String bean, int position, List<Object> payloads) {
        super.onBindPartView(holder, bean, position, payloads);
    }
}
