package com.selrovik.cymvvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Download button of the update screen. It shows a text on a green pill; while downloading
 * (state 1) the green part fills the pill up to the last progress given to setProgressText.
 * State 0 is the normal button, 3 a finished download.
 */
public class DownloadProgressButton extends AppCompatTextView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISH = 3;

    private static final int COLOR_FILL = Color.parseColor("#2DB87C");
    private static final int COLOR_TRACK = Color.parseColor("#A8E2C8");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mState = STATE_NORMAL;
    private int mProgress;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setState(int state) {
        mState = state;
        if (state == STATE_DOWNLOADING) mProgress = 0;
        invalidate();
    }

    /**
     * Shows text followed by the percent, e.g. "进度45%", and fills the pill to that percent.
     */
    public void setProgressText(String text, int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        setText(text + mProgress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mState == STATE_DOWNLOADING || !isEnabled() ? COLOR_TRACK : COLOR_FILL);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mState == STATE_DOWNLOADING && mProgress > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * mProgress / 100f, getHeight());
            mPaint.setColor(COLOR_FILL);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
