package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ListWaresGroupPopupWindowAdapter;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.utils.AppUtils;

import java.util.List;

/**
 * Plain PopupWindow, not BasePopupWindow, so size, focus and background are all set here.
 */
public class WaresGroupListPopup extends PopupWindow {

    private Context mContext;
    private ListWaresGroupPopupWindowAdapter adapter;
    private View mMenuView;

    public WaresGroupListPopup(Context context, List<WaresGroupCategoryBean> list) {
        super(context);
        mContext = context;
        init(list);
    }

    /**
     * The list is shown as given. Selecting a row only closes the popup and reports nothing back.
     */
    private void init(List<WaresGroupCategoryBean> list) {
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.popup_wareslist_grouplist, null);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.rv_popup_houses);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListWaresGroupPopupWindowAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        int[] resolutionArr = AppUtils.getDisplayWidth(mContext);
        // Width is 80% of the first value from getDisplayWidth, so 1080 gives 864. Height wraps
        // the list.
        this.setContentView(mMenuView);
        //设置宽
        this.setWidth((int) (resolutionArr[0] * 0.8));
        //设置高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可获取焦点
        this.setFocusable(true);
        // A non-null background together with focusable lets outside taps and the back key dismiss
        // the popup.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
            }
        });
    }

}
