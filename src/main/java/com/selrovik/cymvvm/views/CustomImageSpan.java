/*
 * Image span that can centre its drawable on the text line. For alignment 2, getSize widens the
 * line's font metrics to fit the drawable around the text centre, and draw shifts the drawable to
 * that centre. Any other alignment goes to ImageSpan unchanged.
 */
package com.selrovik.cymvvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image span; alignment 2 centres the drawable on the text line.
 */
public class CustomImageSpan extends ImageSpan {

    public static final int ALIGN_CENTER = 2;

    private final int mAlignment;

    public CustomImageSpan(Context context, int resId, int verticalAlignment) {
        // The superclass is given ALIGN_BOTTOM for the centre case; the overrides do the centring
        // and test mAlignment instead.
        super(context, resId, verticalAlignment == ALIGN_CENTER ? ALIGN_BOTTOM : verticalAlignment);
        mAlignment = verticalAlignment;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mAlignment != ALIGN_CENTER) return super.getSize(paint, text, start, end, fm);
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.height();
            int center = pfm.ascent + fontHeight / 2;
            // Example: ascent -20, descent 5 and a 40 px drawable give center -8, ascent min(-20,
            // -28) = -28 and descent max(5, 12) = 12, so the line grows only where the image is
            // taller than the text.
            fm.ascent = fm.top = Math.min(pfm.ascent, center - drHeight / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + drHeight / 2);
        }
        // The span's width is the drawable's right bound, as set on the drawable.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (mAlignment != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre above the baseline, minus half the drawable height; with ascent -20,
        // descent 5 and a 40 px drawable, transY is y - 7 - 20 = y - 27.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // save and restore keep the translation from reaching the text drawn after the span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
