/*
 * Shows a two-button popup for a phone number given as the dial string. The call button shows a
 * long toast that joins a fixed label and the number. The cancel button closes the popup.
 */
package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;

public class EvaluateDialPopup extends BasePopupWindow {

    private String dial;

    public EvaluateDialPopup(Context context,String dial) {
        super(context);
        this.dial = dial;
        // dial is stored before init so the click handler set up in init can read it.
        init(R.layout.pop_evaluate_dial);
    }

    @Override
    public void init(int layoutId) {
        super.init(layoutId);
        Button pop_evaluate_dial_call = (Button) mMenuView.findViewById(R.id.pop_evaluate_dial_call);
        Button pop_evaluate_dial_cancel = (Button) mMenuView.findViewById(R.id.pop_evaluate_dial_cancel);

        pop_evaluate_dial_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast uses the app-wide context rather than the popup's context. The popup
                // stays open after this tap.
                Toast.makeText(App.context, "拨打电话" + dial, Toast.LENGTH_LONG).show();
            }
        });
        pop_evaluate_dial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
