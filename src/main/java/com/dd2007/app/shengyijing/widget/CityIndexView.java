/*
 * Draws a vertical strip of index labels in equal-height slots and maps touches to slots.
 * onTouchEvent turns the finger's y position into a slot index and highlights that slot in red
 * bold through choose. It calls the listener and updates the hint TextView only when the slot
 * changes. On up or cancel it clears the highlight, the tinted background and the hint. setLetter
 * resets the highlight and triggers a new layout and redraw.
 */
package com.dd2007.app.shengyijing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条：字母自上而下平均排开，手指按住或滑过某个字母时回调 sliding(letter)，
 * 并在 setTextView 给的 TextView 中显示该字母，松手后隐藏。
 */
public class CityIndexView extends View {

    /** 手指所在的索引字母 */
    public interface OnSlidingListener {
        void sliding(String letter);
    }

    /**
     * Never null, because setLetter swaps null for an empty array. This lets onDraw and
     * onTouchEvent check only the length.
     */
    private String[] letters = new String[0];
    /**
     * -1 means no slot is highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;
    private OnSlidingListener onSlidingListener;

    public CityIndexView(Context context) {
        this(context, null);
    }

    public CityIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 索引字母，如 {"定位", "A", "B"} */
    public void setLetter(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        choose = -1;
        requestLayout();
        invalidate();
    }

    /** 滑动时显示当前字母的提示框 */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener) {
        this.onSlidingListener = onSlidingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / letters.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.rgb(228, 24, 24) : Color.DKGRAY);
            paint.setFakeBoldText(i == choose);
            // Centers the text vertically in slot i. Ascent is negative, so subtracting half of
            // ascent plus descent moves the baseline down until the glyphs' middle sits on the
            // slot centre.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        // E.g. height 260, 26 letters and y 55 give 55/260×26 = 5.5, truncated to slot 5. A y past
        // the bottom gives an index of length or more, which the range check below ignores.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textDialog != null) {
                    textDialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(0x22000000);
                // Reporting only on a change keeps a finger resting on one slot from firing the
                // listener on every move event.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onSlidingListener != null) {
                        onSlidingListener.sliding(letters[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letters[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming the down event is what keeps the following move and up events coming to this
        // view.
        return true;
    }
}
