/*
 * Collects filter choices for the record list (trade type, income or expense, start date and end
 * date) and returns them as an AssetScreenRequest. Each row click in onViewClicked opens a picker,
 * and the picker's callback stores the choice in a field and shows it in the matching TextView.
 * The trade-type options are fetched from the server before their picker opens. The confirm button
 * sets only the chosen fields on the request and finishes with RESULT_OK, placing the request
 * under the "assetScreen" extra.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CapitalSelectBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.request.AssetScreenRequest;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AssetScreenActivity extends BaseActivity {


    @BindView(R.id.tv_tradType)
    TextView tvTradType;
    @BindView(R.id.tv_inOrOut)
    TextView tvInOrOut;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

   /**
    * Null until the user picks a date. When sent, each date is formatted by getTime.
    */
   private Date startDate,endDate;
   /**
    * -1 means no choice has been made. Otherwise it holds the picker index: 0 for 收入 and 1 for 支出.
    */
   private int inOrOut=-1;
   /**
    * The chosen trade type. Its id goes into the request and its text is shown in tvTradType.
    */
   private CapitalSelectBean.CostradTypeBean costradTypeBean;
    @Override
    protected int initContentView() {
        return R.layout.activity_asset_screen;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("筛选");
    }

    @OnClick({R.id.ll_tradType, R.id.ll_inOrOut, R.id.ll_startTime, R.id.ll_endTime, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tradType:
                queryCapitalSelect();
                break;
            case R.id.ll_inOrOut:
             showInOrOut();
                break;
            case R.id.ll_startTime:
                showTimePickerView("startTime");
                break;
            case R.id.ll_endTime:
                showTimePickerView("endTime");
                break;
            case R.id.tv_screen:
                // Choices left unset stay out of the request, so the list screen sends no key for
                // them.
                AssetScreenRequest request=new AssetScreenRequest();
               if(null!=startDate){
                   request.setStartTime(getTime(startDate));
               }
                if(null!=endDate){
                    request.setEndTime(getTime(endDate));
                }

                if(null!=costradTypeBean){
                    request.setTradType(costradTypeBean.getId());
                }
                if(inOrOut!=-1){
                    // The index becomes a string, so 1 is sent as "1".
                    request.setInOrOut(inOrOut+"");
                }
                Intent intent=new Intent();
                // The key "assetScreen" must match the key the list screen reads back.
                intent.putExtra("assetScreen",request);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * The callback treats "startTime" as the start date and any other value as the end date.
     */
    private void showTimePickerView(final String timeType){
        TimePickerBuilder builder=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(timeType.equals("startTime")){
                    startDate=date;
                    tvStartTime.setText(getTime(date));
                }else {
                    endDate=date;
                    tvEndTime.setText(getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false});

        // When the end date is picked after a start date, the start date is passed as the picker's
        // lower limit and null as its upper limit.
        if(timeType.equals("endTime")){
            if(null!=startDate){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                builder.setRangDate(calendar,null);
            }
        }

        TimePickerView timePickerView=builder.build();
            timePickerView.show();
    }

    private void  showInOrOut(){
        final List<String> list=new ArrayList<>();
        list.add("收入");
        list.add("支出");
        OptionsPickerView view=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the list index, and it is stored directly as the inOrOut code.
                inOrOut=options1;
                tvInOrOut.setText(list.get(options1));
            }
        }).build();
        view.setPicker(list);
        view.show();
    }

    /**
     * Opens a picker over the list the server returned. The chosen bean is kept whole so that both
     * its id and its text are available later.
     */
    private void showCostradType(final List<CapitalSelectBean.CostradTypeBean> list){
        OptionsPickerView view=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                costradTypeBean=list.get(options1);
                tvTradType.setText(costradTypeBean.getText());
            }
        }).build();
        view.setPicker(list);
        view.show();
    }

    /**
     * Requests the select options with sign "costradType" and, on a reply with data, opens the
     * trade-type picker. Every tap on the row fetches the list again.
     */
    private void queryCapitalSelect(){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","costradType");
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryCapitalSelect(new Subscriber<HttpResult<CapitalSelectBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error only the loading dialog closes, and no picker appears.
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<CapitalSelectBean> httpResult) {
                loading.dismiss();
                if(null!=httpResult&&null!=httpResult.data){
                    showCostradType(httpResult.data.getCostradType());
                }
            }
        },map));
    }

    /**
     * Both the displayed text and the request use this same day-level yyyy-MM-dd format.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
