/*
 * Shows a popup with a title and a button label given by the caller, and tapping the button closes
 * it. A listener can be stored with setListener, but the button handler shown here only dismisses
 * the popup.
 */
package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.shengyijing.R;

public class MaskBoxPopup extends BasePopupWindow {
    public OnMaskBox listener;
    private String titles;
    private String nexts;

    /**
     * titles and nexts are assigned before init, because init writes them into the two text views.
     */
    public MaskBoxPopup(Context context, String titles, String nexts) {
        super(context);
        this.titles = titles;
        this.nexts = nexts;
        init(R.layout.pop_mask_box);
    }

    @Override
    public void init(int layoutId) {
        super.init(layoutId);
        TextView tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        TextView tv_next = (TextView) mMenuView.findViewById(R.id.tv_next);
        tv_title.setText(titles);
        tv_next.setText(nexts);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void setListener(OnMaskBox listener){
        this.listener=listener;
    }
    public interface OnMaskBox {
        void onMaskBox(String maskBox);
    }
}
