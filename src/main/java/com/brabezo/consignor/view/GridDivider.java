/*
 * Draws grid lines for a RecyclerView grid: getItemOffsets reserves dividerWidth px below each
 * cell, and to the right of each cell outside the last column, and onDraw paints rectangles into
 * that same space. Both use isLastColumn, which takes the adapter position modulo spanCount, so a
 * cell's column is read from its position alone and each row is assumed to hold exactly spanCount
 * cells.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of the given width in px and colour: below every cell, and right of every cell but
 * the last column's.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int dividerWidth;
    private int spanCount;

    public GridDivider(Context context, int dividerWidth, int color, int spanCount) {
        this.dividerWidth = dividerWidth;
        this.spanCount = spanCount;
        paint.setColor(color);
    }

    private boolean isLastColumn(RecyclerView parent, View child) {
        // With spanCount 3, position 5 gives 5 % 3 = 2, which equals 2, so it is last; position 4
        // gives 1, so it is not.
        return parent.getChildAdapterPosition(child) % spanCount == spanCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastColumn(parent, view) ? 0 : dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs dividerWidth past the cell's right edge, which also fills the
            // corner where it meets the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerWidth, child.getBottom() + dividerWidth, paint);
            if (!isLastColumn(parent, child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
            }
        }
    }
}
