package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Banner widget: a FrameLayout that shows a list of images one at a time.
 * start() makes an ImageView per item through the ImageLoader and shows the first; with more
 * than one image it moves to the next every delay time while the banner is on screen.
 */
public class Banner extends FrameLayout {
    private ImageLoader mImageLoader;
    private final List<Object> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private int mCurrent;
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showItem((mCurrent + 1) % getChildCount());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /** The items to show; each one is handed to the ImageLoader as it is. */
    public void setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
    }

    /** Milliseconds each image stays before the next one. */
    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    /** Builds the image views from the items set so far and shows the first. */
    public void start() {
        removeCallbacks(mAutoPlay);
        removeAllViews();
        for (Object item : mImages) {
            ImageView imageView = mImageLoader.createImageView(getContext());
            if (imageView == null) {
                imageView = new ImageView(getContext());
            }
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mImageLoader.displayImage(getContext(), item, imageView);
        }
        showItem(0);
        if (isAttachedToWindow()) {
            postDelayed(mAutoPlay, mDelayTime);
        }
    }

    private void showItem(int index) {
        mCurrent = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mAutoPlay);
        postDelayed(mAutoPlay, mDelayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }
}
