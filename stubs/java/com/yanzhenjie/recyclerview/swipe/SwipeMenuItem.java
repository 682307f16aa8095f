// Stand-in for recyclerview-swipe's SwipeMenuItem: one menu button's text, colours and size.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Collects a button's settings through chainable setters that each return this; height starts at
 * WRAP_CONTENT, and setBackground(0) clears the background.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    private String mText;
    private int mTextColor;
    private int mWeight;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        mBackground = resId == 0 ? null : mContext.getDrawable(resId);
        return this;
    }

    public SwipeMenuItem setBackgroundColorResource(int colorRes) {
        mBackground = new ColorDrawable(mContext.getColor(colorRes));
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /** Layout weight of the button among the buttons of its menu. */
    public SwipeMenuItem setWeight(int weight) {
        mWeight = weight;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    Drawable getBackground() {
        return mBackground;
    }

    String getText() {
        return mText;
    }

    int getTextColor() {
        return mTextColor;
    }

    int getWeight() {
        return mWeight;
    }

    int getHeight() {
        return mHeight;
    }
}
