/*
 * Shows a bottom sheet listing quick replies read from the local greenDao store and returns the
 * tapped reply through OnSelectFastReplyBean. The list is loaded once, when create() runs, with no
 * paging. A single tap both delivers the reply and closes the dialog.
 */
package com.dd2007.app.shengyijing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ImSelectCouponAdapter;
import com.dd2007.app.shengyijing.adapter.ImSelectFastReplyAdapter;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.utils.greenDao.DbUtil;

import java.util.List;

public class ImSelectFastReplyDialog extends Dialog {
    public ImSelectFastReplyDialog(Context context) {
        super(context);
    }

    public ImSelectFastReplyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ImSelectFastReplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private ImSelectCouponAdapter selectAdapter;
        private int pageNum = 1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before a row can be tapped, because the click handler uses this listener
         * without a null check.
         */
        public Builder setOnSelectFastReply(OnSelectFastReplyBean onSelectFastReply) {
            this.onSelectFastReply = onSelectFastReply;
            return this;
        }

        private OnSelectFastReplyBean onSelectFastReply;

        public ImSelectFastReplyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ImSelectFastReplyDialog dialog = new ImSelectFastReplyDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_im_select_fastreply, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            tvTitle.setText("选择快捷回复");
            ImageView ivClose = layout.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Read when create() runs, so replies stored later appear only in a dialog created
            // afterwards.
            List<FastReplyBean> list = DbUtil.getDbUtil().query();
            RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // This local adapter is the one that the click handler below reads from.
            ImSelectFastReplyAdapter selectAdapter = new ImSelectFastReplyAdapter();
            recyclerView.setAdapter(selectAdapter);
            selectAdapter.setNewData(list);
            selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<FastReplyBean> data = selectAdapter.getData();
                    // The listener is called with no null check, so a tap with no listener set
                    // throws.
                    onSelectFastReply.onSelectFastReplyBean(data.get(position));
                    dialog.dismiss();
                }
            });
            Window window = dialog.getWindow();
            // The cast requires an Activity context; the window sits at the bottom and spans the
            // display width.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = windowManager.getDefaultDisplay().getWidth();
            window.setAttributes(layoutParams);
            return dialog;
        }

    }

    public interface OnSelectFastReplyBean {
        void onSelectFastReplyBean(FastReplyBean fastReplyBean);
    }
}
