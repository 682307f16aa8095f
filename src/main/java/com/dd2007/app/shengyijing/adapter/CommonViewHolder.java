/*
 * Holds one inflated row for CommonAdapter and caches that row's child views. The holder stores
 * itself as the row's tag, so get can return the same holder when the list recycles that view.
 * getView searches the view tree for each id once and afterwards serves it from a SparseArray.
 * setText and setVisible are built on getView and return the holder so calls can be chained.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {

    private SparseArray<View> mViews;

    /**
     * Position of the item the row currently shows; it is updated each time get reuses the holder.
     */
    private int mPosition;

    private View mConvertView;


    private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.mPosition = position;
        mViews = new SparseArray<View>();
        // Inflated without a parent. The tag set next lets get recover this holder from the
        // recycled view.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, null);
        // 设置标签
        mConvertView.setTag(this);
    }

    /**
     * @description : 拿到一个ViewHolder对象
     */
    public static CommonViewHolder get(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // Assumes any convertView was created by this class, since its tag is cast to
        // CommonViewHolder.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    /**
     * @description :通过一个控件的id获取对应的控件, 如果没有则加入Views
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id is cached as null, so later calls search the view tree again.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * @description: 为TextView设置字符串
     */
    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // Null, blank or the literal text "null" all show as an empty string. For example, "  "
        // becomes "", while " a " is shown as given.
        view.setText(checkStr(text) == false ? "" : text);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean isVisible) {
        View view = getView(viewId);
        // false means GONE, so the view also gives up its layout space.
        if (isVisible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
        return this;
    }

    /**
     * @description :  检查字符串是否为空；
     */
    public boolean checkStr(String str) {
        if (str == null) {
            return false;
        }
        if ("".equals(str.trim())) {
            return false;
        }
        // Compared without trimming, so " null " passes this check.
        if ("null".equals(str)) {
            return false;
        }
        return true;
    }
}
