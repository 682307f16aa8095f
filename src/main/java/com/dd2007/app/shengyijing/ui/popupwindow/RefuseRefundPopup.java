package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.shengyijing.R;

/**
 *   拒绝退款
 */
public class RefuseRefundPopup extends BasePopupWindow {

    /**
     * Optional. Without it, confirm only closes the popup.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public RefuseRefundPopup(Context mContext){
        super(mContext);
        init(R.layout.pop_refuse_refund);
    }

    @Override
    public void init(int layout) {
        super.init(layout);
        ImageView im_close = mMenuView.findViewById(R.id.im_close);//关闭
        EditText et_refuse_cause = mMenuView.findViewById(R.id.et_refuse_cause);//拒绝原因
        TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);//取消
        TextView tv_confirm = mMenuView.findViewById(R.id.tv_confirm);//确认

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, with no trimming, and may be empty.
                String trim = et_refuse_cause.getText().toString();
                if (onClickListener != null){
                    onClickListener.OnClick(trim);
                }
                // Confirm closes the popup whether or not a listener is set.
                dismiss();
            }
        });

    }




    public interface OnClickListener{

        void OnClick(String cause);
    }
}
