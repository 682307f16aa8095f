package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class ImagePagerAdapter<T> extends PagerAdapter {
    //页面数量
    private int size;

    /**
     * The page count is read from the list once here; the list is not kept, so later changes to it
     * never change getCount.
     */
    public ImagePagerAdapter(List<T> list) {
        this.size=list.size();
    }

    @Override
    public int getCount() {
        return size ;
    }

    /**
     * 交给 initItem 创建当前页
     *
     * @param container ViewGroup
     * @param position 位置
     * @return 当前的视图
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return initItem(container, position);
    }

    /**
     * 判断view和object是否一一对应
     *
     * @param view  页卡
     * @param object key
     * @return boolean
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // initItem must return the page view itself, because a page matches only when the object
        // is that same view.
        return object == view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    /**
     * 设置数据+加载view，由子类实现
     * @param viewGroup ViewGroup
     * @param position 位置
     * @return View
     */
    public abstract Object initItem(ViewGroup viewGroup, int position);
}
