/*
 * Spaces the items of a RecyclerView grid: a vertical gap above every row but the first, edge
 * padding on the outer columns, and a horizontal gap worked out from the width left over once item
 * widths are known. Each getItemOffsets call converts the dp settings to pixels and posts a
 * runnable that reads the laid-out item and the GridLayoutManager to recompute the span count and
 * gap. It then writes offsets from whatever the last completed pass stored. The fields carry those
 * values between passes, and a change in them triggers a fresh round of offset requests.
 */
package com.selrovik.remindmedicine.ui.views;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.utils.KLog;

/**
 * 配合GrideManager使用 并有水平和垂直间距的设置
 */
public class AvageGridAddItemDecoration extends RecyclerView.ItemDecoration {

  private int mViewHeith;
  private int gapHSizePx = -1;
  private int gapVSizePx = -1;
  private int edgePaddingPx = 0;
  /**
   * Zero until a posted pass finds a GridLayoutManager; while it is zero, no offsets are written.
   */
  private int mSpanCount;
  private int gapHorizontalDp;
  private int gapVerticalDp;
  private int edgePaddingDp;
  private int viewWidth;
  private int parentWidth;
  /**
   * Whole gap between two neighbouring items in pixels; each side of the gap gets half.
   */
  private int eachItemPaddingH;//水平间距

  /**
   * @param gapHorizontalDp 水平间距
   * @param gapVerticalDp   垂直间距
   * @param edgePaddingDp   边距
   */
  public AvageGridAddItemDecoration(int gapHorizontalDp, int gapVerticalDp, int edgePaddingDp) {
    this.gapHorizontalDp = gapHorizontalDp;
    this.gapVerticalDp = gapVerticalDp;
    this.edgePaddingDp = edgePaddingDp;
  }

  @Override
  public void getItemOffsets(
      Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
    // The base implementation zeroes outRect, so an item keeps no offsets when the check below
    // fails.
    super.getItemOffsets(outRect, view, parent, state);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    parent.getDisplay().getMetrics(displayMetrics);
    gapVSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapVerticalDp,
        displayMetrics);
    if (edgePaddingDp == 0) {
      edgePaddingPx = 0;
    } else {
      edgePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgePaddingDp,
          displayMetrics);
    }

    int widthDp = 12;
    int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
        displayMetrics);

    // The gap needs the item's laid-out width, so it is worked out in a posted runnable; when it
    // changes, the runnable asks for the offsets again, and they are written below.
    view.post(new Runnable() {
      @Override
      public void run() {
        // 等view布局完成后再取宽高，计算每个item的水平间距
        viewWidth = view.getWidth();
        mViewHeith = view.getHeight();
        int height = view.getHeight();
        KLog.d("ItemDecoration","post viewWidth:"+viewWidth);
        // Starts from the full display width, not the RecyclerView's own width.
        parentWidth = displayMetrics.widthPixels;
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanSize = 1;
        // With no layout manager or adapter, nothing is worked out and no relayout is requested.
        if (lm != null && parent.getAdapter() != null) {
          int oldPaddingH = eachItemPaddingH;
          int oldSpanCount = mSpanCount;

          if (lm instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            mSpanCount = layoutManager.getSpanCount();

            spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            // Number of items per row for this item's span size; an item spanning the whole row
            // gives 1.
            int spanCount = mSpanCount / spanSize;
            parentWidth-=28;
            KLog.d("ItemDecoration","parentWidth:"+parentWidth+",viewWidth:"+viewWidth);
            KLog.d("ItemDecoration",
                "mSpanCount:" + mSpanCount + ", spanCount:" + spanCount + ", SpanSize:"
                    + spanSize);
            if (spanCount - 1 <= 0) {
              eachItemPaddingH = 0;
            } else {
              // Example: 3 per row, parentWidth 1052 after the subtraction above and items 300
              // wide give (1052 - 900) / 2 = 76 px per gap.
              eachItemPaddingH = (parentWidth - spanCount * viewWidth) / (spanCount - 1);
            }
          }

          KLog.d("ItemDecoration", "mSpanCount:" + mSpanCount + ", SpanSize:" + spanSize);
          // Requesting new decorations only on a change matters: the refresh calls getItemOffsets
          // again, which posts again, so an unconditional call would keep relaying out.
          if (eachItemPaddingH != oldPaddingH || mSpanCount != oldSpanCount) {
            parent.invalidateItemDecorations();
          }
        }
      }
    });
    // Offsets come from the span count and gap of the last posted pass; none before the first.
    RecyclerView.LayoutManager lm = parent.getLayoutManager();
    if (lm != null && parent.getAdapter() != null && mSpanCount > 0) {
      int itemPosition = parent.getChildAdapterPosition(view);
      int spanSize = lm instanceof GridLayoutManager
          ? ((GridLayoutManager) lm).getSpanSizeLookup().getSpanSize(itemPosition) : 1;
      setGridDecoration(outRect, view, parent, state, itemPosition, spanSize);
      KLog.d("ItemDecoration", "pos=" + itemPosition + "," + outRect.toShortString());
    }
  }

  private void setGridDecoration(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state, int position, int spanSize) {
    // Every row gets gapVSizePx above it and nothing below; the first row's top is cleared at the
    // end.
    outRect.top = gapVSizePx;
    outRect.bottom = 0;
    int spanCount = mSpanCount / spanSize;
    // The column comes from the adapter position, so this assumes every earlier item has the same
    // span size. Example with 3 per row and a gap of 76: position 3 gets left edgePaddingPx and
    // right 38 minus edgePaddingPx, position 5 the mirror of that, and position 4 gets 38 on both
    // sides.
    if (position % spanCount == 0) {//每行第一个
      outRect.left = edgePaddingPx;
      outRect.right = (eachItemPaddingH / 2) - edgePaddingPx;
    } else if ((position + 1) % spanCount == 0) {//每行最后一个
      outRect.left = (eachItemPaddingH / 2) - edgePaddingPx;
      outRect.right = edgePaddingPx;
    } else {
      outRect.left = eachItemPaddingH / 2;
      outRect.right = eachItemPaddingH / 2;
    }
    if (position - spanCount < 0) {//第一行
      outRect.top = 0;
    }
  }

  /**
   * 是否最后一行
   */
  private boolean isLastRow(int visualPos, int spanCount, int sectionItemCount) {
    int offset = sectionItemCount % spanCount;
    offset = offset != 0 ? offset : spanCount;
    return visualPos > sectionItemCount - offset;
  }
}
