/*
 * Builds one reusable dialog in code with a title, every input section and a cancel/confirm button
 * row, then lets each show method reveal only the section it needs. Each show method first calls
 * hideSections, fills its own section and ends in show. show sets the title and button texts,
 * skips showing when the host activity is finishing or destroyed, and sizes the window to 85% of
 * the screen width. Views carry resource ids so callers can look them up through getDialog(). The
 * three click listeners go through null-checked wrappers, so they can be set or replaced at any
 * time.
 */
package com.dd2007.app.shengyijing.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dd2007.app.shengyijing.R;

/**
 * 通用确认/输入对话框。对话框在构造时就建好，所有输入区都在里面（先隐藏），调用方可在显示前后通过
 * getDialog().findViewById 取到它们；各 show 方法只显示自己那一块：
 * <ul>
 * <li>showConfimDialog：一句提示和确认/取消按钮</li>
 * <li>ShowTitleAndEditNameText：标题和一个输入框（三参数为 et_preson，四参数为 et_money；第二个参数都是提示语）</li>
 * <li>ChooseOrderPerson：接单人输入框 et_preson，右侧 img_preson 点击回调 setimgPresonListtener</li>
 * <li>ShowTitleAndEditText：发货，快递类型行 lin_type（点击回调 setimgDropListtener）、自定义公司 lin_edit_type、单号 ed_number 和扫码 iv_scan</li>
 * <li>ShowRestriction：单选 rb_1 不限购 / rb_2 限购</li>
 * </ul>
 * The yes listener never dismisses the dialog itself, so a caller can keep it open after a failed
 * check; the no button dismisses it.
 */
public class AlertYesNoDialog {

    private final Context context;
    private final Dialog dialog;
    private final TextView tvTitle;
    private final LinearLayout linChoosePreson;
    private final EditText etPreson;
    private final ImageView imgPreson;
    private final EditText etMoney;
    private final LinearLayout linSendGoods;
    private final LinearLayout linType;
    private final TextView popTvType;
    private final ImageView imgDropDown;
    private final LinearLayout linEditType;
    private final EditText popEdtType;
    private final EditText edNumber;
    private final RadioGroup rgRestriction;
    private final RadioButton rb1;
    private final RadioButton rb2;
    private final Button noBtn;
    private final Button okBtn;

    /**
     * Set by the caller and read at click time by the wrappers built in the constructor. While
     * null, the matching click does nothing.
     */
    private View.OnClickListener yesListener;
    private View.OnClickListener imgPresonListener;
    private View.OnClickListener imgDropListener;

    public AlertYesNoDialog(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp in pixels, e.g. 48 px at density 3. It is used as the outer padding and is halved
        // for the bottom edge and for row spacing.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        // White rounded card. The window background is made transparent further down so these
        // corners show.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, 0, 0, pad);
        root.addView(tvTitle, matchWrap());

        // 接单人 / 昵称 / 备注 等文字输入
        linChoosePreson = new LinearLayout(context);
        // Ids from R let callers reach these views with getDialog().findViewById, because this
        // root becomes the dialog's content view.
        linChoosePreson.setId(R.id.lin_choose_preson);
        linChoosePreson.setOrientation(LinearLayout.HORIZONTAL);
        linChoosePreson.setGravity(Gravity.CENTER_VERTICAL);
        etPreson = editText(R.id.et_preson);
        // Width 0 with weight 1 gives the edit text all the width the icon leaves.
        linChoosePreson.addView(etPreson, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        imgPreson = imageView(R.id.img_preson, android.R.drawable.arrow_down_float);
        linChoosePreson.addView(imgPreson);
        root.addView(linChoosePreson, matchWrap());

        // 金额 / 数量输入
        etMoney = editText(R.id.et_money);
        root.addView(etMoney, matchWrap());

        // 发货：快递类型、自定义快递公司、快递单号
        linSendGoods = new LinearLayout(context);
        linSendGoods.setOrientation(LinearLayout.VERTICAL);
        linType = new LinearLayout(context);
        linType.setId(R.id.lin_type);
        linType.setOrientation(LinearLayout.HORIZONTAL);
        linType.setGravity(Gravity.CENTER_VERTICAL);
        linType.setPadding(0, pad / 2, 0, pad / 2);
        popTvType = new TextView(context);
        popTvType.setId(R.id.pop_tv_type);
        popTvType.setTextColor(Color.DKGRAY);
        linType.addView(popTvType, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        imgDropDown = imageView(R.id.img_drop_down, android.R.drawable.arrow_down_float);
        linType.addView(imgDropDown);
        linSendGoods.addView(linType, matchWrap());
        // hideSections hides this row and none of the show methods here makes it visible, so it
        // stays hidden unless shown through its id lin_edit_type.
        linEditType = new LinearLayout(context);
        linEditType.setId(R.id.lin_edit_type);
        linEditType.setOrientation(LinearLayout.HORIZONTAL);
        popEdtType = editText(R.id.pop_edt_type);
        popEdtType.setHint("请输入快递公司名称");
        linEditType.addView(popEdtType, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        linSendGoods.addView(linEditType, matchWrap());
        LinearLayout linNumber = new LinearLayout(context);
        linNumber.setOrientation(LinearLayout.HORIZONTAL);
        linNumber.setGravity(Gravity.CENTER_VERTICAL);
        edNumber = editText(R.id.ed_number);
        edNumber.setHint("快递单号");
        linNumber.addView(edNumber, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // This class attaches no click to the scan icon. Callers reach it through its id iv_scan.
        linNumber.addView(imageView(R.id.iv_scan, android.R.drawable.ic_menu_camera));
        linSendGoods.addView(linNumber, matchWrap());
        root.addView(linSendGoods, matchWrap());

        // 限购方式
        rgRestriction = new RadioGroup(context);
        rgRestriction.setOrientation(RadioGroup.HORIZONTAL);
        rb1 = radioButton(R.id.rb_1, "不限购");
        rb2 = radioButton(R.id.rb_2, "限购");
        rgRestriction.addView(rb1);
        rgRestriction.addView(rb2);
        root.addView(rgRestriction, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        noBtn = new Button(context);
        okBtn = new Button(context);
        buttons.addView(noBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, matchWrap());

        noBtn.setOnClickListener(v -> getDialog().dismiss());
        // The listener is read at click time, so one set after the dialog is already showing still
        // applies.
        okBtn.setOnClickListener(v -> {
            if (yesListener != null) {
                yesListener.onClick(v);
            }
        });
        imgPreson.setOnClickListener(v -> {
            if (imgPresonListener != null) {
                imgPresonListener.onClick(v);
            }
        });
        // One wrapper serves both the whole type row and its arrow, so a tap on either reaches
        // imgDropListener.
        View.OnClickListener dropClick = v -> {
            if (imgDropListener != null) {
                imgDropListener.onClick(v);
            }
        };
        linType.setOnClickListener(dropClick);
        imgDropDown.setOnClickListener(dropClick);

        dialog = new Dialog(context);
        // Must come before setContentView, which Dialog requires for window feature requests.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Starts with every optional section hidden, leaving only the title and buttons. This is
        // the same state showConfimDialog uses.
        hideSections();
    }

    /** 确认按钮的点击（对话框不会自动关闭） */
    public void setYesListener(View.OnClickListener yesListener) {
        this.yesListener = yesListener;
    }

    /** 接单人输入框右侧图标的点击（ChooseOrderPerson） */
    public void setimgPresonListtener(View.OnClickListener listener) {
        this.imgPresonListener = listener;
    }

    /** 快递类型行的点击（ShowTitleAndEditText） */
    public void setimgDropListtener(View.OnClickListener listener) {
        this.imgDropListener = listener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** 一句提示，确认/取消两个按钮 */
    public void showConfimDialog(String message, String ok, String no) {
        // Hides any section left visible by an earlier show on this same instance.
        hideSections();
        show(message, ok, no);
    }

    /** 标题和一个以 hint 为提示语（如 "请输入取消原因"，或当前的昵称、备注）的空输入框 et_preson */
    public void ShowTitleAndEditNameText(String title, String hint, String ok) {
        hideSections();
        linChoosePreson.setVisibility(View.VISIBLE);
        imgPreson.setVisibility(View.GONE);
        // Cleared on every call, so text typed in an earlier showing does not carry over.
        etPreson.setText("");
        etPreson.setHint(hint);
        show(title, ok, "取消");
    }

    /** 标题和一个以 hint 为提示语的空输入框 et_money */
    public void ShowTitleAndEditNameText(String title, String hint, String ok, String no) {
        hideSections();
        etMoney.setVisibility(View.VISIBLE);
        // Same reset as the three-argument form, but on et_money and with a caller-chosen cancel
        // text.
        etMoney.setText("");
        etMoney.setHint(hint);
        show(title, ok, no);
    }

    /** 选择接单人：可输入，也可点右侧图标从列表选 */
    public void ChooseOrderPerson(String title, String ok) {
        hideSections();
        linChoosePreson.setVisibility(View.VISIBLE);
        imgPreson.setVisibility(View.VISIBLE);
        // Unlike ShowTitleAndEditNameText, the text is not cleared here, so a name typed or picked
        // earlier stays in the field.
        etPreson.setHint("请输入或选择接单人");
        show(title, ok, "取消");
    }

    /**
     * 发货：快递单号输入和扫码；showType 为 true 时还显示快递类型选择（初始文字 "快递类型"）。
     */
    public void ShowTitleAndEditText(String title, String ok, boolean showType) {
        hideSections();
        linSendGoods.setVisibility(View.VISIBLE);
        // With showType false, only the type row goes. The number field and scan icon still show.
        linType.setVisibility(showType ? View.VISIBLE : View.GONE);
        // Only a blank label is reset, so a type set before keeps showing across calls.
        if (popTvType.getText().length() == 0) {
            popTvType.setText("快递类型");
        }
        imgDropDown.setVisibility(View.VISIBLE);
        show(title, ok, "取消");
    }

    /** 限购方式：isLimit 为 true 时选中 "限购"，否则选中 "不限购" */
    public void ShowRestriction(String title, String ok, boolean isLimit) {
        hideSections();
        rgRestriction.setVisibility(View.VISIBLE);
        // Both buttons sit in one RadioGroup, so checking one unchecks the other.
        rgRestriction.check(isLimit ? R.id.rb_2 : R.id.rb_1);
        show(title, ok, "取消");
    }

    /**
     * The title and buttons are never hidden here. The icon visibility is left to the show methods
     * that use the icons.
     */
    private void hideSections() {
        linChoosePreson.setVisibility(View.GONE);
        etMoney.setVisibility(View.GONE);
        linSendGoods.setVisibility(View.GONE);
        linEditType.setVisibility(View.GONE);
        rgRestriction.setVisibility(View.GONE);
    }

    private void show(String title, String ok, String no) {
        tvTitle.setText(title);
        okBtn.setText(ok);
        noBtn.setText(no);
        // The texts are updated even when showing is skipped below.
        Activity activity = findActivity(context);
        // Showing a dialog over a finishing or destroyed activity can fail with a window token
        // error, so this returns silently. When no activity is found, such as with an application
        // context, the dialog shows anyway.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is truncated, e.g. a 1080 px wide screen gives (int) 918.0 = 918 px. The
            // height wraps the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, until it meets an Activity. Reaching
     * a base that is not a wrapper ends the search with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private EditText editText(int id) {
        EditText editText = new EditText(context);
        editText.setId(id);
        editText.setTextSize(14);
        return editText;
    }

    private ImageView imageView(int id, int drawable) {
        ImageView imageView = new ImageView(context);
        imageView.setId(id);
        imageView.setImageResource(drawable);
        // 8dp padding on every side enlarges the icon's view bounds and so its tap area.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(pad, pad, pad, pad);
        return imageView;
    }

    private RadioButton radioButton(int id, String text) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setId(id);
        radioButton.setText(text);
        // Weight 1 on each button splits the row into equal halves.
        radioButton.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return radioButton;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
