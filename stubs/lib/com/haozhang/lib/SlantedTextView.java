// Stand-in for com.haozhang.lib.SlantedTextView (not served), written from this project's callers:
// a view that draws its text on a band of the given colour slanted across its top-right corner.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";
    private int bandColor = Color.RED;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are not read in this stub, unlike the library, which takes its text,
     * colours, slant length and corner mode from XML.
     */
    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setSlantedBackgroundColor(int color) {
        bandColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float s = Math.min(w, getHeight());
        float outer = s * 0.3f;
        float inner = s * 0.8f;
        band.reset();
        band.moveTo(w - inner, 0);
        band.lineTo(w - outer, 0);
        band.lineTo(w, outer);
        band.lineTo(w, inner);
        band.close();
        paint.setColor(bandColor);
        canvas.drawPath(band, paint);
        float mid = (outer + inner) / 2;
        float x = w - mid / 2;
        float y = mid / 2;
        paint.setColor(Color.WHITE);
        paint.setTextSize((inner - outer) * 0.45f);
        canvas.save();
        canvas.rotate(45, x, y);
        canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        canvas.restore();
    }
}
