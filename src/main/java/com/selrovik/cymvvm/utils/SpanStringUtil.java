/*
 * Builds one styled string from text sections and inline centred images through a chained builder,
 * then hands the result to a TextView. Sections and images share one SpannableStringBuilder, so
 * their call order is the order they appear.
 */
package com.selrovik.cymvvm.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.selrovik.cymvvm.views.CustomImageSpan;

public class SpanStringUtil {

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder("");

        public SpanBuilder addSection(CharSequence sectionStr) {
            spanStrBuilder.append(sectionStr);
            return this;
        }

        public SpanBuilder addImage(Context context, int resId) {
            return insertImage(context, resId, spanStrBuilder.length());
        }

        /**
         * Each image takes a one-space placeholder that the span covers; for example after "ab",
         * addImage inserts at 2 and spans 2 to 3, so the text becomes three characters long.
         */
        public SpanBuilder insertImage(Context context, int resId, int index) {
            spanStrBuilder.insert(index, " ");
            spanStrBuilder.setSpan(new CustomImageSpan(context, resId, CustomImageSpan.ALIGN_CENTER), index,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * The builder is nulled after display, so a SpanBuilder is single-use and any later call
         * on it throws NullPointerException.
         */
        public void showIn(TextView view) {
            view.setText(spanStrBuilder);
            spanStrBuilder.clearSpans();
            spanStrBuilder.clear();
            spanStrBuilder = null;
        }
    }

}
