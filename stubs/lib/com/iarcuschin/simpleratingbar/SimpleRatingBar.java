// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (not served), written from this project's callers:
// five plainly drawn stars holding a float rating; a touch sets it in steps (whole stars unless set) unless it is an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private float rating;
    private float separation;
    private float step = 1;
    private boolean indicator;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are ignored in this stub, unlike the library, which reads star count,
     * size, colours, rating, step size and indicator mode from XML; here the count and colour are
     * fixed.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        separation = 4 * density;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        change(rating, false);
    }

    private void change(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(STARS, value));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    /** Space between stars, in dp. */
    public void setStarsSeparation(float dp) {
        separation = dp * density;
        requestLayout();
    }

    public void setStepSize(float step) {
        this.step = step;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private float starSize() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h : 24 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (24 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        float size = h - getPaddingTop() - getPaddingBottom();
        int w = (int) (STARS * size + (STARS - 1) * separation) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float r = size / 2;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI * i / 5 - Math.PI / 2;
            float k = i % 2 == 0 ? r : r * 0.45f;
            float x = (float) (r + k * Math.cos(a));
            float y = (float) (r + k * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        paint.setColor(0xFFFFB400);
        paint.setStrokeWidth(density);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < STARS; i++) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(0, 0, size * fill, size);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
            canvas.translate(size + separation, 0);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            float value = (float) Math.ceil(x / (starSize() + separation) / step) * step;
            if (value != rating) {
                change(value, true);
            }
        }
        return true;
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
