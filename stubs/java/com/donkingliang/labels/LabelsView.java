/*
 * Lays labels out as wrapping TextView chips with fixed styling and one fixed gap, and offers none
 * of the label selection that the library's LabelsView has.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LabelsView: a ViewGroup that lays a list of labels out as TextView chips, left to
 * right, wrapping onto new lines. Tapping a label tells the OnLabelClickListener which label,
 * data item and position it was.
 */
public class LabelsView extends ViewGroup {
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private final int mSpace;

    /** Gives the text of the label for one data item. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One 8 dp gap serves both between labels and between lines, and the AttributeSet is not
        // read, while the library takes label text colour, size, background, padding and its word
        // and line margins from XML attributes.
        mSpace = dp(8);
    }

    /** Shows one label per string. */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /** Shows one label per data item, with the text that the provider gives for it. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        mLabels.clear();
        removeAllViews();
        if (labels == null) {
            return;
        }
        mLabels.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            TextView label = new TextView(getContext());
            // These colours, the text size, the padding and the corner radius are fixed in this
            // stub, while the library lets attributes or setters choose them.
            label.setTextColor(Color.parseColor("#333333"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F2F2"));
            background.setCornerRadius(dp(12));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, position, data));
            label.setOnClickListener(v -> {
                if (mLabelClickListener != null) {
                    mLabelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The data items of the labels shown, in order (a copy kept by this view). */
    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) mLabels;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int contentMax = maxWidth == Integer.MAX_VALUE
                ? Integer.MAX_VALUE : maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mSpace + w > contentMax) {
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > contentRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
