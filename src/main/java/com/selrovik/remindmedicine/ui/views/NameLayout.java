/*
 * Lays out inflated name items in rows and lets the user mark at most one of them. setBean adds
 * items in a fixed order, three-character names, then four, then five, and records each group's
 * count. onMeasure turns those counts into row counts and a height, and onLayout reuses the stored
 * row counts and width to place children, so it relies on a measure pass since the last setBean.
 * Three-character names fill rows of four first; the leftover three-character names and all longer
 * names go in rows of three.
 */
package com.selrovik.remindmedicine.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.cymvvm.utils.AndroidUtils;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.beans.NickNameResBean;

public class NameLayout extends LinearLayout {

    /**
     * Number of full rows of four, and of rows of three after them; both are set in
     * getHeightByData and read in onLayout.
     */
    private int mThreeRow;
    private int mFfRow;
    private int mViewHeight;
    private int mThreeCount;
    private int mFourCount;
    private int mFiveCount;
    private int mMeasuredWidth;
    /**
     * Vertical gap between rows in pixels; setTbDivideHeight converts its dp argument.
     */
    private int tbDivideHeight = 0;
    /**
     * Horizontal gap in pixels used when a row's items are wider than the layout; its setter
     * stores the value without conversion.
     */
    private int minLrDivideHeight = 30;
    private OnNameSelectListener mListener;
    private ImageView selectImageView;
    private TextView selectTextView;

    public NameLayout(Context context) {
        super(context);
    }

    public NameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(OnNameSelectListener listener)
    {
        this.mListener = listener;
    }

    public void setTbDivideHeight(int tbDivideHeight) {
        this.tbDivideHeight = AndroidUtils.dp2px(tbDivideHeight);
    }

    public void setMinLrDivideHeight(int minLrDivideHeight) {
        this.minLrDivideHeight = minLrDivideHeight;
    }

    /**
     * Clears previous items first; the three counts must match the order children are added in,
     * since layout finds rows by child index.
     */
    public void setBean(NickNameResBean bean) {
        removeAllViews();
        mThreeCount = bean.threeWords.size();
        for (String string : bean.threeWords) {
            addString(string);
        }
        mFourCount = bean.fourWords.size();
        for (String string : bean.fourWords) {
            addString(string);
        }
        mFiveCount = bean.fiveWords.size();
        for (String string : bean.fiveWords) {
            addString(string);
        }
    }

    private void addString(String content)
    {
        // With no parent given, the root's XML layout params are dropped and addView applies this
        // layout's defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_nickname_layout, null,false);

        TextView textView = view.findViewById(R.id.tv_nickname);
        textView.setEnabled(false);
        ImageView imageView = view.findViewById(R.id.img_select);
        view.setOnClickListener(v -> {
            // Example: tapping the selected item again gives false, so the item clears and the
            // listener gets an empty string.
            boolean nextSelect = !imageView.isSelected();

            // Only a different previous item is cleared; the same item is handled by the toggle
            // below.
            if(selectImageView!=null && selectImageView!=imageView)
            {
                selectImageView.setSelected(false);
            }
            if(selectTextView!=null && selectTextView!=textView)
            {
                selectTextView.setEnabled(false);
            }

            textView.setEnabled(nextSelect);
            imageView.setSelected(nextSelect);

            selectImageView = imageView;
            selectTextView = textView;
            if(this.mListener!=null)
            {
                this.mListener.onSelected(nextSelect? content:"");
            }
        });
        textView.setText(content);
        addView(view);
    }

    /**
     * Clears the marks without calling the listener; the references stay, so tapping that item
     * again selects it.
     */
    public void resetSelectedCheckBox()
    {
        if(selectImageView!=null)selectImageView.setSelected(false);
        if(selectTextView!=null)selectTextView.setEnabled(false);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            //布局的高度
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            // The width comes from this pass's spec; the previous pass's value only counts when the
            // spec leaves it open.
            mMeasuredWidth = getDefaultSize(getMeasuredWidth(), widthMeasureSpec);
            setMeasuredDimension(mMeasuredWidth, getHeightByData());
        }
    }

    /**
     * 三个字的名字每行4个，其余每行3个，据此计算行数和总高度
     */
    private int getHeightByData() {
        // Every row uses the first child's height, so all items are expected to share one height.
        mViewHeight = getChildAt(0).getMeasuredHeight();
        mThreeRow = mThreeCount / 4;// 3个字的行数
        mFfRow = 0;

        int less3Row = mFourCount + mFiveCount;
        if (mThreeCount % 4 != 0) {
            mFfRow += 1;
            // Example with 6 three-word, 2 four-word and 3 five-word names: mThreeRow is 1. The
            // partial row takes 1 longer name, leaving 4, which adds 2 more rows, so mFfRow is 3.
            // With fewer longer names than free slots, none are left.
            less3Row = Math.max(0, less3Row - (3 - mThreeCount % 4));
            KLog.d("\u5927\u4e8e3\u4e2a\u5b57\u7684\u8fd8\u5269\uff1a" + less3Row + "\u4e2a mFfRow:" + mFfRow);
        }
        // The remaining longer names fill rows of three, with a partial row rounded up.
        mFfRow += (less3Row / 3);
        if (less3Row % 3 != 0) {
            mFfRow += 1;
        }
        KLog.d("mThreeRow\uff1a" + mThreeRow + " mFfRow:" + mFfRow);

        // Row heights plus the gaps between rows: 3 rows 100 px high with a 20 px gap give 2 * 120
        // + 100 = 340.
        return (mThreeRow + mFfRow - 1) * (tbDivideHeight+mViewHeight) + mViewHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0) {
            super.onLayout(changed, l, t, r, b);
        } else {

            if (mThreeRow > 0) for (int i = 0; i < mThreeRow; i++) {
                //每行宽度总和
                int lineWidth = 0;
                int distanceX = 0;
                int width = 0;
                for (int j = 0; j < 4; j++) {
                    int position = i * 4 + j;
                    if (position < childCount) {
                        View childAt = getChildAt(position);
                        width = childAt.getMeasuredWidth();
                    }
                    lineWidth += width;
                }
                // Leftover width is split over the three gaps so the row spans the full width; an
                // overfull row uses the fixed gap and runs past the edge. Example: width 1000 and
                // four items of 200 give 66, placing lefts at 0, 266, 532 and 798.
                if (mMeasuredWidth < lineWidth) {
                    distanceX = minLrDivideHeight;
                } else {
                    distanceX = (mMeasuredWidth - lineWidth) / 3;
                }

                int distanceY = (i == 0) ? 0 : (tbDivideHeight+mViewHeight) * i;

                int mLastLeftX = 0;
                for (int j = 0; j < 4; j++) {
                    int position = i * 4 + j;
                    View childAt = getChildAt(position);
                    childAt.layout(mLastLeftX, distanceY, mLastLeftX + childAt.getMeasuredWidth(), mViewHeight + distanceY);
                    mLastLeftX += (childAt.getMeasuredWidth() + distanceX);
                }
            }

            // First child after the rows of four, which may be a leftover three-character name.
            int startIndex = mThreeRow * 4;
            if (mFfRow > 0) for (int i = 0; i < mFfRow; i++) {
                //每行宽度总和
                int lineWidth = 0;
                int distanceX = 0;
                int width = 0;
                // In a short last row, a missing slot adds the previous item's width again, since
                // width is not reset.
                for (int j = 0; j < 3; j++) {
                    int position = startIndex + i * 3 + j;
                    if (position < childCount) {
                        View childAt = getChildAt(position);
                        width = childAt.getMeasuredWidth();
                    }
                    lineWidth += width;
                }
                if (mMeasuredWidth < lineWidth) {
                    distanceX = minLrDivideHeight;
                } else {
                    distanceX = (mMeasuredWidth - lineWidth) / 2;
                }

                int distanceY = (mThreeRow + i) * (tbDivideHeight+mViewHeight);

                int mLastLeftX = 0;
                for (int j = 0; j < 3; j++) {
                    int position = startIndex + i * 3 + j;
                    // Missing slots are skipped, so a short last row keeps the spacing and stays
                    // left-aligned.
                    if (position < childCount) {
                        View childAt = getChildAt(position);
                        width = childAt.getMeasuredWidth();
                        childAt.layout(mLastLeftX, distanceY, mLastLeftX + width, mViewHeight + distanceY);
                        mLastLeftX += (width + distanceX);
                    }
                }
            }

        }
    }

    /**
     * Receives the tapped name when it becomes selected and an empty string when it is deselected.
     */
    public interface OnNameSelectListener
    {
        void onSelected(String name);
    }
}
