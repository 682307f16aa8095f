/*
 * Backs a ViewPager of product images. Each page is a new center-cropped ImageView that is loaded
 * through GlideLoader and added to the container, and destroyItem removes it. A null list is
 * swapped for an empty one, so getCount returns zero instead of throwing. updateData replaces the
 * list, and POSITION_NONE makes the pager recreate its pages, so old images are not kept.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dd2007.app.shengyijing.bean.ShopItemDetailsBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的图片轮播：每页一张图，点击回调图片列表和当前下标。
 */
public class ShopImagesAdapter extends PagerAdapter {
    private final Context context;
    private List<ShopItemDetailsBean.PathsBean> imagePaths;
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onImageClick(List<ShopItemDetailsBean.PathsBean> imagePaths, int selectImage);
    }

    public ShopImagesAdapter(Context context, List<ShopItemDetailsBean.PathsBean> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths == null ? new ArrayList<>() : imagePaths;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    /** Replaces the pages with the new images. */
    public void updateData(List<ShopItemDetailsBean.PathsBean> imagePaths) {
        this.imagePaths = imagePaths == null ? new ArrayList<>() : imagePaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoader.loadWithoutPlaceHolder(imagePaths.get(position).getPath(), context, imageView);
        // Passes the whole current list and this page's position. The listener is read at click
        // time, so setting it after pages exist still works.
        imageView.setOnClickListener(v -> {
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(imagePaths, position);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own ImageView, so an identity check is enough.
        return view == object;
    }

    /** Every page is rebuilt after updateData. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
