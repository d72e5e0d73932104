/*
 * Text view that turns chosen substrings into coloured, clickable links. setSpecifiedTextsColor
 * wraps each match in a ClickableSpan that paints the match and, on tap, passes the matched name
 * to mOnClickSpanListener. The listener is read at click time, so it may be set before or after
 * the text.
 */
package com.selrovik.cymvvm.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * TextView whose named parts are coloured and clickable; a click reports the name.
 */
public class ClickTextView extends AppCompatTextView {

    public interface OnClickSpanListener {
        void onClickSpan(String tagStr);
    }

    /**
     * May stay null; clicks are then ignored.
     */
    private OnClickSpanListener mOnClickSpanListener;

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickSpanListener(OnClickSpanListener listener) {
        mOnClickSpanListener = listener;
    }

    /**
     * Shows text with every occurrence of each name in colorRes (a colour resource; 0 keeps the
     * text colour) and clickable.
     */
    public void setSpecifiedTextsColor(String text, int colorRes, String... names) {
        // A null text leaves the view as it was.
        if (text == null) return;
        SpannableString span = new SpannableString(text);
        // Resolved once per call: with colorRes 0 the current text colour is captured, so a later
        // setTextColor does not recolour the spans.
        final int color = colorRes != 0 ? ContextCompat.getColor(getContext(), colorRes) : getCurrentTextColor();
        for (String name : names) {
            // Skips empty names: indexOf would match them at every offset, and with length 0 start
            // would never advance.
            if (name == null || name.isEmpty()) continue;
            // Each search resumes after the previous match, so matches never overlap: "aaa" with
            // name "aa" gets one span, at 0.
            for (int start = text.indexOf(name); start >= 0; start = text.indexOf(name, start + name.length())) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Reports the name searched for, so every occurrence of one name gives the
                        // same string.
                        if (mOnClickSpanListener != null) mOnClickSpanListener.onClickSpan(name);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        // Removes the default link underline, so only the colour marks the span.
                        ds.setUnderlineText(false);
                    }
                }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
        // Without a movement method the ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that LinkMovementMethod draws behind a pressed span.
        setHighlightColor(Color.TRANSPARENT);
    }
}
