/*
 * Base RecyclerView adapter that binds each list item into a data-binding layout and, when the
 * list is null or empty, shows one placeholder row instead. getItemCount and getItemViewType both
 * check isShowNull and the list: with data every row is DATA_VIEW, otherwise there is a single
 * EMPTY_VIEW row. onCreateViewHolder inflates either the subclass item layout or the placeholder
 * layout for that type. The payload form of onBindViewHolder then either fills the placeholder
 * with a NullData, or passes the item to the overridable bind hooks and wires the row click.
 */
package com.selrovik.cymvvm.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selrovik.cymvvm.BR;
import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.databinding.ViewNullDataLayoutBinding;
import com.selrovik.cymvvm.utils.KLog;

import java.util.List;

public abstract class BaseRecyclerAdapter<V extends ViewDataBinding,T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<V>> {

    /**
     * View-type codes returned by getItemViewType; EMPTY_VIEW also gets the full-row span in
     * onAttachedToRecyclerView.
     */
    protected final int EMPTY_VIEW = 0;
    protected final int DATA_VIEW = 1;
    public static final int TYPE_LINE = 0;//线性布局
    public static final int TYPE_GRID = 1;//网格布局
    public static final int TYPE_STAGGRID = 2;//错列网格布局
    /**
     * Offset subtracted from the adapter position to get the list index, e.g. with 1 here position
     * 3 reads datas.get(2) and reports index 2 to the hooks and the click listener.
     */
    public int otherLayoutSize = 0;//除列表外的布局子项个数
    /**
     * Read only when binding the placeholder, to pick its LayoutParams; it is set by hand and is
     * not taken from the attached layout manager.
     */
    private int typeLayout = TYPE_LINE;//0线性 1网格 2错列网格
    protected boolean isShowNull = true;//是否有空数据或错误视图
    protected NullData mNullData;//无数据布局数据
    protected Context mContext;
    protected List<T> datas;
    protected OnClickItemListener<T> mOnClickItemListener;
    /**
     * Subclasses supply the item layout inflated for DATA_VIEW and the binding variable id that
     * onBindAllView sets the item under.
     */
    protected abstract int getItemLayoutResId();
    protected abstract int getBRId();

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public BaseRecyclerAdapter(Context context, List<T> datas, OnClickItemListener<T> listener) {
        this.mContext = context;
        this.datas = datas;
        this.mOnClickItemListener = listener;
    }

    /**
     * Swaps the list reference and redraws every row; the placeholder appears or disappears
     * because count and type are recomputed from the new list.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public List<T> getDatas(){
        return datas;
    }

    public void setOnClickItemListener(OnClickItemListener<T> onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }
    public void setTypeLayout(int type) {
        this.typeLayout = type;
    }
    public void setNullData(NullData nullData) {
        this.mNullData = nullData;
    }
    public void setShowNull(boolean showNull) {
        this.isShowNull = showNull;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid the placeholder takes all spans so it fills the row width, e.g. a span count
        // of 3 gives it 3, while data rows take 1.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == EMPTY_VIEW) {
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    }else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseRecyclerViewHolder;
        if (viewType == EMPTY_VIEW) {
            ViewNullDataLayoutBinding nullDataLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getNullLayoutId(), parent, false);
            baseRecyclerViewHolder = new BaseRecyclerViewHolder<ViewNullDataLayoutBinding>(nullDataLayoutBinding);
        }else if (viewType == DATA_VIEW) {
            ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getItemLayoutResId(), parent, false);
            baseRecyclerViewHolder = new BaseRecyclerViewHolder<>(viewBinding);
        }else {
            // Reached only for view types other than 0 and 1, which this class never returns, so
            // it needs a subclass that overrides getItemViewType and onCreateOtherViewHolder.
            baseRecyclerViewHolder = onCreateOtherViewHolder(parent,viewType);
        }
        return baseRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<V> holder, int position, @NonNull List<Object> payloads) {
        // The superclass forwards to the two-argument onBindViewHolder, which is empty here, so
        // all binding happens in this method.
        super.onBindViewHolder(holder, position, payloads);
        if (getItemViewType(position) == EMPTY_VIEW) {
            KLog.d("EMPTY_VIEW");
            // Placeholder params: full span in a staggered grid, match-parent width in a grid; a
            // linear layout keeps the inflated params.
            if (typeLayout == TYPE_STAGGRID) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                holder.itemView.setLayoutParams(lp);
            }else if (typeLayout == TYPE_GRID){
                GridLayoutManager.LayoutParams lp = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.itemView.setLayoutParams(lp);
            }
            // Falls back to a default NullData so the placeholder always gets a non-null value for
            // BR.data.
            if (mNullData == null) {
                mNullData = new NullData();
            }
            holder.mBinding.setVariable(BR.data,mNullData);
        }else if (getItemViewType(position) == DATA_VIEW){
            T itTem = datas.get(position - otherLayoutSize);
            // Empty payloads mean a full bind; otherwise only the partial bind runs, and it does
            // nothing unless overridden.
            if (payloads.isEmpty()) {
                onBindAllView(holder,itTem,position - otherLayoutSize);
            }else {
                onBindPartView(holder,itTem,position - otherLayoutSize,payloads);
            }
            onBindClick(holder,itTem,position - otherLayoutSize);
            // 点击监听
            holder.itemView.setOnClickListener(v -> {
                // Read when the row is clicked, so a listener set after binding still receives the
                // click.
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(itTem, position - otherLayoutSize);
                }
            });
        }else {
            onBindOtherHolder(holder,position);
        }
    }

    protected int getNullLayoutId() {
        return R.layout.view_null_data_layout;
    }
    protected void onBindAllView(@NonNull BaseRecyclerViewHolder<V> holder, T item, int position) {
        holder.mBinding.setVariable(getBRId(),item);
    }

    protected void onBindPartView(@NonNull BaseRecyclerViewHolder<V> holder, T item, int position,List<Object> payloads) {
    }
    protected void onBindClick(@NonNull BaseRecyclerViewHolder<V> holder, T item, int position) {
    }

    protected void onBindOtherHolder(@NonNull BaseRecyclerViewHolder<V> holder, int position){

    }

    public BaseRecyclerViewHolder onCreateOtherViewHolder(@NonNull ViewGroup parent, int viewType){
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Returns only DATA_VIEW or EMPTY_VIEW: EMPTY_VIEW when placeholders are enabled and the
        // list is null or empty.
        if (isShowNull) {
            return (datas != null && datas.size() > 0) ? DATA_VIEW : EMPTY_VIEW;
        }else {
            return DATA_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        if (isShowNull) {
            // E.g. with isShowNull true, 5 items give 5 and an empty or null list gives 1 for the
            // placeholder; with isShowNull false, a null list gives 0.
            return (datas != null && datas.size() > 0) ? datas.size() : 1;
        }else {
            return datas != null ? datas.size() : 0;
        }
    }

    public interface OnClickItemListener<T> {
        void onClickItem(T item, int position);
    }


}
