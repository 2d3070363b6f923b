// Stand-in for com.bigkoo.pickerview 3.x (not served): WheelView, written from this project's callers.
// Shows its items around the current one; dragging or tapping above/below changes the current item.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int current;
    private int colorCenter = 0xFF2A2A2A;
    private int colorOut = 0xFFA8A8A8;
    private String label = "";
    private boolean centerLabel = true;
    private float downY;
    private float offset;
    private boolean moved;
    private Runnable onChange;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setColors(int center, int out) {
        colorCenter = center;
        colorOut = out;
        invalidate();
    }

    public void setLabel(String label, boolean centerOnly) {
        this.label = label == null ? "" : label;
        centerLabel = centerOnly;
        invalidate();
    }

    /**
     * setItems and setOnChange take the place of the library's setAdapter and
     * setOnItemSelectedListener; this stub has no adapter type.
     */
    public void setItems(List<String> items) {
        this.items = items;
        setCurrentItem(current);
    }

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0;
        for (String s : items) {
            w = Math.max(w, paint.measureText(s + label));
        }
        setMeasuredDimension(resolveSize((int) w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float base = getHeight() / 2f + offset - (paint.descent() + paint.ascent()) / 2;
        for (int k = -ROWS / 2 - 1; k <= ROWS / 2 + 1; k++) {
            int i = current + k;
            if (i < 0 || i >= items.size()) {
                continue;
            }
            paint.setColor(k == 0 ? colorCenter : colorOut);
            String text = k == 0 || !centerLabel ? items.get(i) + label : items.get(i);
            canvas.drawText(text, getWidth() / 2f, base + k * row, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                if (Math.abs(offset) > row / 4) {
                    moved = true;
                }
                while (offset > row / 2 && current > 0) {
                    current--;
                    offset -= row;
                    downY += row;
                }
                while (offset < -row / 2 && current < items.size() - 1) {
                    current++;
                    offset += row;
                    downY -= row;
                }
                invalidate();
                return true;
            // Lifting the finger lands on the current row at once. This stub has no fling, unlike
            // the library's wheel, which keeps scrolling after a fling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float d = event.getY() - getHeight() / 2f;
                    setCurrentItem(current + Math.round(d / row));
                }
                invalidate();
                if (onChange != null) {
                    onChange.run();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
