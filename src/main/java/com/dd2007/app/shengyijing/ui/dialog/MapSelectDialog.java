/*
 * Centered dialog listing three map apps that reports which row was tapped, as one of the BAIDU,
 * GAODE or TENGXUN keys, together with the state of a remember checkbox. The Builder holds the
 * context and listener, and create() inflates the layout, sizes the window, and wires each row to
 * call the listener and then dismiss the dialog.
 */
package com.dd2007.app.shengyijing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dd2007.app.shengyijing.R;

public class MapSelectDialog extends Dialog {

    public MapSelectDialog(Context context) {
        super(context);
    }

    public MapSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * These keys are what selectMap receives as mapType, so callers compare against these
     * constants.
     */
    public static final String BAIDU = "baidumap";
    public static final String GAODE = "gaodemap";
    public static final String TENGXUN = "tengxunmap";

    public static class Builder {

        private Context context;
        private OnSelectMapClickListener mListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before any row is tapped, because the click handlers call the listener
         * without a null check.
         */
        public Builder setmListener(OnSelectMapClickListener mListener) {
            this.mListener = mListener;
            return this;
        }

        /**
         * The context must be an Activity, since it is cast to one to read the screen width.
         */
        public MapSelectDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final MapSelectDialog dialog = new MapSelectDialog(context,
                    R.style.NPDialog);
            View mView = inflater.inflate(R.layout.dialog_map_select, null);
            dialog.addContentView(mView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            Activity activity = (Activity) context;
            WindowManager wm = activity.getWindowManager();
            WindowManager.LayoutParams p = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The window takes 70% of the display width, for example 1080 px gives 756 px.
            p.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
            window.setAttributes(p);
            LinearLayout ll_select_baidu = (LinearLayout) mView.findViewById(R.id.ll_select_baidu);
            LinearLayout ll_select_gaode = (LinearLayout) mView.findViewById(R.id.ll_select_gaode);
            LinearLayout ll_select_tengxun = (LinearLayout) mView.findViewById(R.id.ll_select_tengxun);
            CheckBox cb_memory = (CheckBox) mView.findViewById(R.id.cb_memory);
            ll_select_baidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is read at tap time, so isMemory reflects its state when the
                    // row is pressed, not when the dialog opened.
                    mListener.selectMap(cb_memory.isChecked(),BAIDU);
                    dialog.dismiss();
                }
            });
            ll_select_gaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.selectMap(cb_memory.isChecked(),GAODE);
                    dialog.dismiss();
                }
            });
            ll_select_tengxun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.selectMap(cb_memory.isChecked(),TENGXUN);
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }

    /**
     * isMemory is the remember checkbox state and mapType is one of the BAIDU, GAODE or TENGXUN
     * constants.
     */
    public interface OnSelectMapClickListener {
        void selectMap(boolean isMemory,String mapType);
    }
}
