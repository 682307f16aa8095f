package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dd2007.app.shengyijing.widget.SVProgressHUD;

/**
 * 应用弹窗的基类：init(layoutId) 加载布局到 mMenuView，弹窗铺满屏幕、背景半透明黑色遮罩，
 * 可获得焦点（内容里的输入框能弹出键盘），点返回键关闭。
 * Subclasses find their views in mMenuView and may use loading for network work.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    /** 弹窗内容，init 之后可用 */
    protected View mMenuView;
    /** 弹窗里发请求时的加载提示 */
    protected SVProgressHUD loading;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        this.loading = new SVProgressHUD(context);
    }

    public void init(int layoutId) {
        mMenuView = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Black at alpha 0x4c (about 30%) dims what lies behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x4c000000));
    }
}
