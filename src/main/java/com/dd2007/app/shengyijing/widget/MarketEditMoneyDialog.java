/*
 * Builds a window-sized dialog for entering either a discount or a reduction amount. The radio
 * group switches the mode flag, the unit text and the input filters. A caller sets the confirm
 * listener, then calls showConfimDialog, which sets the texts, binds both buttons and shows the
 * dialog. isDisOrSub can be read afterwards to tell which mode was chosen.
 */
package com.dd2007.app.shengyijing.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.DecimalDigitsInputFilter;

/**
 * 编辑优惠金额
 */
public class MarketEditMoneyDialog {

    private Button noBtn, okBtn;
    private final TextView tvTitle;
    private ImageView imgDis;
    private TextView tvUnit;
    private EditText edtMoney;

    /**
     * Starts in discount mode. The constructor sets no input filters itself, so filters apply only
     * after the radio group reports a change.
     */
    private boolean isDisOrSub = true;//true为折扣，false为减免

    private View.OnClickListener yesListener = null;
    private View.OnClickListener noListener = null;

    private Dialog dialog = null;

    public boolean isDisOrSub() {
        return isDisOrSub;
    }

    public MarketEditMoneyDialog(Context context) {
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_market_edit_money);
        dialog.setCanceledOnTouchOutside(false);
        noBtn = (Button) dialog.findViewById(R.id.btn_no1);
        okBtn = (Button) dialog.findViewById(R.id.btn_ok1);
        tvTitle = (TextView) dialog.findViewById(R.id.tip_title);
        tvUnit = (TextView) dialog.findViewById(R.id.tv_unit);
        imgDis = (ImageView) dialog.findViewById(R.id.image_dismiss);
        edtMoney = (EditText) dialog.findViewById(R.id.edt_money);


        RadioGroup rgPreferentialWay = (RadioGroup) dialog.findViewById(R.id.rg_preferential_way);

        rgPreferentialWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current selection rather than the checkedId argument. Any
                // other id leaves the mode, unit and filters unchanged.
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_discount) {
                    isDisOrSub =true;
                    tvUnit.setText("折");
                    // Discount mode allows one decimal place and deduction mode two decimals. Both
                    // allow at most 5 characters.
                    edtMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1), new InputFilter.LengthFilter(5)});
                } else if (checkedRadioButtonId == R.id.rb_subtract) {
                    isDisOrSub =false;
                    tvUnit.setText("元");
                    edtMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(5)});
                }
            }
        });

        Rect rect = new Rect();
        // The context must be an Activity, otherwise this cast throws.
        Activity context1 = (Activity) context;

        // The visible display frame is the part of the window not covered by system bars, and the
        // dialog is sized to fill exactly that area.
        context1.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = rect.height();
        lp.width = rect.width();//宽高可设置具体大小
        dialog.getWindow().setAttributes(lp);

        // The close icon dismisses the dialog without calling either listener.
        imgDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public void setYesListener(View.OnClickListener yesListener) {
        this.yesListener = yesListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void showConfimDialog(String title, String ok, String no) {
        tvTitle.setText(title);
        okBtn.setText(ok);
        noBtn.setText(no);
        // With no cancel listener set, the cancel button simply dismisses the dialog.
        if (noListener == null) {
            noBtn.setOnClickListener((view) -> {
                dialog.dismiss();
            });
        } else {
            noBtn.setOnClickListener(noListener);
        }
        // yesListener is read only at this point, so setYesListener must be called first. The
        // dialog does not dismiss itself on confirm, so the listener has to close it through
        // getDialog.
        okBtn.setOnClickListener(yesListener);
        dialog.show();
    }
}
