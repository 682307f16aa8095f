/*
 * Base class for ListView-style adapters: subclasses supply a layout id and implement convert.
 * getView recycles rows through CommonViewHolder, then hands each holder and its item to convert.
 * The data list is held by reference, so addAll, clear and remove change the caller's own list,
 * and each of them refreshes the view.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mDatas;
    private int layoutId;

    public CommonAdapter(int layoutId, Context mContext) {
        this.layoutId = layoutId;
        this.mContext = mContext;
    }

    /**
     * 给适配器绑定新数据,在程序运行期间可任意多次调用
     */
    public void bindData(List<T> mDatas) {
        // Keeps the given list object itself. Passing null makes the adapter report zero rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();

    }

    public void addAll(List<T> newDatas) {
        // Does nothing until a list has been bound, and the same is true of clear and remove.
        if (null != mDatas) {
            mDatas.addAll(newDatas);
            notifyDataSetChanged();

        }
    }


    /**
     * 清空数据
     */
    public void clear() {
        if (null != mDatas) {
            mDatas.clear();
            notifyDataSetChanged();

        }
    }

    /**
     * @description 删除数据 list
     */
    public void remove(T data) {
        if (null != mDatas && mDatas.contains(data)) {
            // List.remove(Object) drops only the first element equal to data.
            mDatas.remove(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (mDatas == null || mDatas.size() <= 0) {
            return 0;
        }
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    /**
     * @description 获得填充数据的 list
     */
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        CommonViewHolder viewHolder = CommonViewHolder.get(mContext,
                convertView, arg2, layoutId, position);
        // Relies on getCount having limited position to the size of the bound list.
        convert(viewHolder, mDatas.get(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(CommonViewHolder viewHolder, T item);

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are added or removed.
        return position;
    }

}
