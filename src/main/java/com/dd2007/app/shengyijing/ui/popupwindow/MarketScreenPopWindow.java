/*
 * Shows a filter popup for a date range, a price range and an amount range, and passes the entered
 * values to a listener when confirmed. inits builds its own full-width window, and type decides
 * which input sections are shown and which checks showScreen runs. The start and end date pickers
 * keep their choices in startDate and endDate. Choosing a new start clears the end, so the end
 * picker can be opened with the current start. showScreen checks the fields for the current type
 * and then calls the listener with all six values.
 */
package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.dialog.SelectTimeDialog;
import com.dd2007.app.shengyijing.utils.DecimalDigitsInputFilter;
import com.dd2007.app.shengyijing.utils.T;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MarketScreenPopWindow extends BasePopupWindow {
    private TextView start_time;
    private TextView end_time;
    private EditText least_price;
    private EditText max_price;
    private EditText least_money;
    private EditText max_money;
    private TextView tv_screen;
    private View tv_cancel;
    private OnSelectClickListener mListener;
    /**
     * Selects the layout and the checks. 2 shows only the amount section. 4 shows the date and
     * price sections. 0 shows only the price section. Any other value keeps the layout's default
     * visibility and skips every check.
     */
    private int type;
    private String startDate;
    private String endDate;


    public MarketScreenPopWindow(Context cnx, int type) {
        super(cnx);
        this.type=type;
        inits(R.layout.popup_select_screen);
    }

    /**
     * This constructor fills in the date fields beforehand; inits shows those dates on screen only
     * when type is 4.
     */
    public MarketScreenPopWindow(Context cnx, int type, String startDate, String endDate) {
        super(cnx);
        this.type=type;
        this.startDate=startDate;
        this.endDate=endDate;
        inits(R.layout.popup_select_screen);
    }

    /**
     * Returns this so it can be chained after the constructor. It must be called before
     * confirming, because showScreen calls mListener without checking for null.
     */
    public MarketScreenPopWindow setmListener(OnSelectClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * Sets up the window here rather than through super.init. It makes the window full width and
     * as tall as its content, lets the soft keyboard resize the layout, makes the window
     * focusable, and uses a semi-transparent black background.
     */
    public void inits(int layoutId) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(layoutId, null);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置软件盘不覆盖item
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x4c000000);
        this.setBackgroundDrawable(dw);

        start_time = mMenuView.findViewById(R.id.tv_start_time);
        end_time = mMenuView.findViewById(R.id.tv_end_time);
        least_price = mMenuView.findViewById(R.id.et_least_price);
        max_price = mMenuView.findViewById(R.id.et_max_price);
        least_money = mMenuView.findViewById(R.id.et_least_money);
        max_money = mMenuView.findViewById(R.id.et_max_money);
        tv_screen = mMenuView.findViewById(R.id.tv_screen);
        tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        //设置输入框小数位
        least_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        least_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        max_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        max_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        if (type==2){
            mMenuView.findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
            mMenuView.findViewById(R.id.ll_4).setVisibility(View.GONE);
            mMenuView.findViewById(R.id.ll_1).setVisibility(View.GONE);
        }else if (type==4){
            mMenuView.findViewById(R.id.ll_2).setVisibility(View.GONE);
            mMenuView.findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
            mMenuView.findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
            // The end text is set only when a start date was given, since both dates come in
            // together through the four-argument constructor.
            if (startDate!=null){
                start_time.setText(startDate);
                end_time.setText(endDate);
            }
        }else if (type==0){
            mMenuView.findViewById(R.id.ll_2).setVisibility(View.GONE);
            mMenuView.findViewById(R.id.ll_4).setVisibility(View.GONE);
            mMenuView.findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
        }
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker is built with an empty string, while the end picker gets
                // startDate.
                SelectTimeDialog.Builder builder=new SelectTimeDialog.Builder(mContext,"");
                builder.setmListener(new SelectTimeDialog.OnSelectMapClickListener() {
                    @Override
                    public void selectMap(String mapType) {
                        start_time.setText(mapType);
                        startDate=mapType;
                    }
                }).create().show();
                // The end date is cleared as soon as the start picker opens, not after a start is
                // picked. endDate becomes "" and not null, so it still fails the empty check in
                // showScreen.
                end_time.setText("");
                endDate="";
            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker needs a start date, because that date is handed to the picker
                // builder.
                if (startDate != null) {
                    SelectTimeDialog.Builder builder=new SelectTimeDialog.Builder(mContext,startDate);
                    builder.setmListener(new SelectTimeDialog.OnSelectMapClickListener() {
                        @Override
                        public void selectMap(String mapType) {
                            end_time.setText(mapType);
                            endDate=mapType;
                        }
                    }).create().show();
                }else {
                    T.showShort("请选择开始时间");
                }
            }
        });

        tv_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreen();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Formats a date as year-month-day with a new formatter on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void showScreen() {
        String sMinMoney = least_money.getText().toString();
        String sMaxMoney = max_money.getText().toString();
        String sMinPrice = least_price.getText().toString();
        String sMaxPrice = max_price.getText().toString();
        // Each check shows a short toast and returns early, so the listener is called only when
        // every check for the current type passes.
        if (type==2){
            if (StringUtils.isEmpty(sMinMoney)) {
                T.showShort("请输入最小金额");
                return;
            }
            if (StringUtils.isEmpty(sMaxMoney)) {
                T.showShort("请输入最大金额");
                return;
            }
            // Ranges are compared as floats. A minimum equal to the maximum passes; for example,
            // 10 and 10 are accepted, while 12 and 10 are refused.
            if (Float.parseFloat(sMinMoney) > Float.parseFloat(sMaxMoney)) {
                T.showShort("最大金额不能小于最小金额");
                return;
            }
        }else if (type==4){
            if (StringUtils.isEmpty(startDate)) {
                T.showShort("请输入开始时间");
                return;
            }
            if (StringUtils.isEmpty(endDate)) {
                T.showShort("请输入结束时间");
                return;
            }
            // For type 4 the price range is optional. If either price is filled in, both must be,
            // and they must be in order.
            if (!StringUtils.isEmpty(sMinPrice)||!StringUtils.isEmpty(sMaxPrice)){
                if (StringUtils.isEmpty(sMinPrice)) {
                    T.showShort("请输入最小价格");
                    return;
                }
                if (StringUtils.isEmpty(sMaxPrice)) {
                    T.showShort("请输入最大价格");
                    return;
                }
                if (Float.parseFloat(sMinPrice) > Float.parseFloat(sMaxPrice)) {
                    T.showShort("最大价格不能小于最小价格");
                    return;
                }
            }
        }else if (type==0){
            if (StringUtils.isEmpty(sMinPrice)) {
                T.showShort("请输入最小价格");
                return;
            }
            if (StringUtils.isEmpty(sMaxPrice)) {
                T.showShort("请输入最大价格");
                return;
            }
            if (Float.parseFloat(sMinPrice) > Float.parseFloat(sMaxPrice)) {
                T.showShort("最大价格不能小于最小价格");
                return;
            }
        }

        // Fields the current type did not check are passed as they are. Unpicked dates are null,
        // or "" after the start picker has opened. The popup is not dismissed here.
        mListener.select(startDate, endDate, sMinPrice, sMaxPrice, sMinMoney, sMaxMoney);
    }


    public interface OnSelectClickListener {
        void select(String sTime, String eTime, String sMinPrice, String sMaxPrice, String sMinMoney, String sMaxMoney);
    }

}
