/*
 * Lets a merchant sign goods up for a timed rush-buy event ("activityType" 3) and submit the
 * application to the server. initData loads the available dates and time slots, which the popup
 * and picker later offer; the chosen values are kept in rushToBuyDate and sceneBean and must both
 * be set before items can be added or the form submitted. Items come back from the item-selection
 * screen and are appended to the adapter's list. Their prices are then edited per SKU on another
 * screen or in bulk through a dialog. On submit, every SKU is checked and flattened into a JSON
 * "itemData" entry, and the request is sent together with the per-person limit chosen in the
 * restriction dialog.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketEditItemAdapter;
import com.dd2007.app.shengyijing.adapter.MarketVieBuySelectDateAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.SelectDateBean;
import com.dd2007.app.shengyijing.bean.VieBuySceneBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.MarketEditMoneyDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class VieBuyingApplyActivity extends BaseActivity {

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_select_scene)
    TextView tvSelectScene;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_restriction)
    TextView tvRestriction;
    @BindView(R.id.ll_limitPerPerson)
    LinearLayout llLimitPerPerson;
    @BindView(R.id.edt_limitPerPerson)
    EditText edtLimitPerPerson;
    /**
     * Built with mode 3 in initUiAndListener; its data list is the single source of the items
     * shown, edited and submitted.
     */
    MarketEditItemAdapter adapter;
    /**
     * Date string picked in the date popup; empty means none chosen yet, which blocks adding items
     * and submitting.
     */
    private String rushToBuyDate = "";
    /**
     * Null until the date query's onNext runs, so tapping the date row before then only shows a
     * prompt.
     */
    List<SelectDateBean> dateBeans;
    List<VieBuySceneBean> sceneBeans;
    /**
     * Slot picked in the scene picker; null means none chosen, checked before adding items and
     * before saving.
     */
    private VieBuySceneBean sceneBean;
    /**
     * Set in setMarketItems to the adapter's own list, not a copy, so clearing it after a
     * successful save empties the adapter as well.
     */
    private List<MarketItemBean> listBeans;
    /**
     * True when the restriction dialog's second option was confirmed; it decides whether the limit
     * field is validated or "0" is sent.
     */
    boolean isLimit = false;
    SVProgressHUD loading;
    /**
     * Row whose SKUs are being edited on the SKU screen; -1 means none, and setMarketItemSkuList
     * then does nothing.
     */
    private int skuPosition = -1;
    private MarketEditMoneyDialog dialog;


    @Override
    protected int initContentView() {
        return R.layout.activity_market_viebuying_apply;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("报名限时抢购");
        loading = new SVProgressHUD(this, new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The constructor receives mode 3, the same value sent as "activityType" with the request.
        adapter = new MarketEditItemAdapter(3,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // The SKU editor opens only for items with more than one SKU. The row index is
                    // remembered so the result from request 10002 can be written back to the same
                    // item.
                    case R.id.iv_editsku:
                        MarketItemBean itemBean = (MarketItemBean) VieBuyingApplyActivity.this.adapter.getData().get(position);
                        if (itemBean.getSkuList().size()>1){
                            skuPosition = position;
                            Intent intent = new Intent(VieBuyingApplyActivity.this,MarketEditSkuActivity.class);
                            intent.putExtra("MarketItemBean",itemBean);
                            startActivityForResult(intent,10002);
                        }
                        break;
                    case R.id.right_menu_1:
                        // Removes from the adapter's backing list in place and then refreshes the
                        // count label and the whole list, so the row and the count stay in step.
                        List<MarketItemBean> data = VieBuyingApplyActivity.this.adapter.getData();
                        data.remove(position);
                        tvItemNum.setText("参与商品（" + data.size() + "）");
                        VieBuyingApplyActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both queries are sent at once; each fills its own field when its response arrives, so
        // their order does not matter.
        queryActivityDate();
        queryActivityScene();
    }

    /**
     * Appends rather than replaces, so repeated trips to the selection screen add to the items
     * already chosen.
     */
    public void setMarketItems(List<MarketItemBean> data){
        listBeans = adapter.getData();
        listBeans.addAll(data);
        tvItemNum.setText("参与商品（" + listBeans.size() + "）");
        adapter.setNewData(listBeans);
    }

    /**
     * Stores the edited SKU list and sets the item-level price to the cheapest SKU price, so the
     * row shows the lowest price. Only that single row is redrawn.
     */
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> skuListBean){
        if (skuPosition != -1){
            MarketItemBean marketItemBean = (MarketItemBean) adapter.getData().get(skuPosition);
            marketItemBean.setEdtPrice(lowestPrice(skuListBean)+"");
            marketItemBean.setSkuList(skuListBean);
            adapter.notifyItemChanged(skuPosition);
        }
    }

    /**
     * Returns the smallest parsed edited price, or 0 for an empty list. A running value of 0
     * counts as "nothing yet", so prices "5.0", "3.5", "4" give 3.5. A non-numeric price makes
     * Float.parseFloat throw NumberFormatException.
     */
    public static float lowestPrice(List<MarketItemBean.SkuListBean> skuListBean) {
        float p = 0;
        for (int i = 0; i < skuListBean.size(); i++) {
            float p1 = Float.parseFloat(skuListBean.get(i).getEdtPrice());
            if (p == 0 || p > p1) {
                p = p1;
            }
        }
        return p ;
    }
    @OnClick({R.id.tv_apply, R.id.ll_select_date, R.id.ll_select_scene, R.id.ll_restriction, R.id.tv_batch_edit, R.id.tv_addItem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                if (dateBeans != null && !dateBeans.isEmpty()){
                    showSelectDate();
                }else {
                    T.showShort("无可报名日期");
                }
                break;
            case R.id.ll_select_scene:
                if (sceneBeans != null && !sceneBeans.isEmpty()){
                    showSelectScene();
                }else {
                    T.showShort("无可报名场次");
                }

                break;
            case R.id.ll_restriction:
                showRestrictionDialog();
                break;
            case R.id.tv_batch_edit:
                if (adapter.getData().isEmpty()){
                    T.showShort("请选择商品");
                    return;
                }
                showMarketEditMoneyDialog();
                break;
            case R.id.tv_addItem:
                // Picking items needs the date and slot first, because both are passed to the
                // selection screen.
                if (TextUtils.isEmpty(rushToBuyDate)){
                    T.showShort("请选择抢购日期");
                    return;
                }
                if (sceneBean == null){
                    T.showShort("请选择场次时间");
                    return;
                }
                Intent intent = new Intent(this, MarketSelectItemActivity.class);
                List<MarketItemBean> data = adapter.getData();
                if (!data.isEmpty()){
                    // Joins the spuIds of items already chosen and drops the trailing comma: ids
                    // "a" and "b" give "a,b," and then "a,b". The extra is only added when the
                    // list is non-empty.
                    String spuIds = "";
                    for (int i = 0; i < data.size(); i++) {
                        spuIds += data.get(i).getSpuId()+",";
                    }
                    if (!TextUtils.isEmpty(spuIds)){
                        spuIds = spuIds.substring(0, spuIds.length()-1);
                    }
                    intent.putExtra("spuIds",spuIds);
                }
                intent.putExtra("activityType","3");
                intent.putExtra("rushToBuyDate",rushToBuyDate);
                // The slot goes as its hour turned into a string, while
                // saveMarketActivityOrPreferential puts the hour into the map as a number.
                intent.putExtra("scene",sceneBean.getSceneHour()+"");
                startActivityForResult(intent,10001);
                break;
            case R.id.tv_apply:
                saveMarketActivityOrPreferential();
                break;
        }
    }

    private void showRestrictionDialog() {
        AlertYesNoDialog dialog = new AlertYesNoDialog(this);
        // Reads the radio buttons from the dialog's own view when "confirm" is pressed. Option one
        // clears the limit and hides the count field; option two sets it and shows the field. If
        // neither is checked, only the dialog closes.
        dialog.setYesListener(v -> {
            RadioButton rb_1 = dialog.getDialog().findViewById(R.id.rb_1);
            RadioButton rb_2 = dialog.getDialog().findViewById(R.id.rb_2);
            if (rb_1.isChecked()) {
                isLimit = false;
                llLimitPerPerson.setVisibility(View.GONE);
                tvRestriction.setText(rb_1.getText().toString());
            } else if (rb_2.isChecked()) {
                isLimit = true;
                llLimitPerPerson.setVisibility(View.VISIBLE);
                tvRestriction.setText(rb_2.getText().toString());
            }
            dialog.getDialog().dismiss();
        });
        // The current isLimit is passed in when the dialog is opened again.
        dialog.ShowRestriction("每人限购","确认" ,isLimit);
    }

    private void showSelectDate() {
        LinearLayout popLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_show_viebuy_date, null);
        final PopupWindow mPopWindow = new PopupWindow(popLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable so that tapping outside the
        // popup dismisses it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_cancel = popLayout.findViewById(R.id.tv_cancel);
        TextView tv_finish = popLayout.findViewById(R.id.tv_finish);
        RecyclerView recyclerView_date = popLayout.findViewById(R.id.recyclerView_date);
        // Dates are laid out three per row; which date is highlighted is tracked by the date
        // adapter, not by this activity.
        recyclerView_date.setLayoutManager(new GridLayoutManager(this, 3));
        MarketVieBuySelectDateAdapter dateadapter = new MarketVieBuySelectDateAdapter();
        recyclerView_date.setAdapter(dateadapter);
        dateadapter.setNewData(dateBeans);
        dateadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateadapter.setSelectPosition(position);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 from the adapter means no date was tapped, so "finish" closes the popup and
                // keeps the previous date.
                int selectPosition = dateadapter.getSelectPosition();
                if (selectPosition != -1){
                    tvSelectDate.setText(dateBeans.get(selectPosition).getDate());
                    rushToBuyDate = dateBeans.get(dateadapter.getSelectPosition()).getDate();
                }
                mPopWindow.dismiss();
            }
        });
        // 弹出时背景变暗，关闭后恢复
        AppUtils.setBackgroundAlpha(this, 0.5f);
        // Any way of closing the popup (cancel, finish, or a tap outside) goes through this
        // listener, so the dimming set just before is always undone.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(VieBuyingApplyActivity.this, 1f);
            }
        });
        mPopWindow.showAtLocation(tvSelectScene, Gravity.BOTTOM, 0, 0);
    }

    private void showSelectScene() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same sceneBeans list given to setPicker, which the scene
                // query sorted by hour, so the picked row maps straight to its bean.
                sceneBean = sceneBeans.get(options1);
                tvSelectScene.setText(sceneBean.getSceneName());
            }
        }).build();
        pvOptions.setPicker(sceneBeans);
        pvOptions.show();
    }

    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(this);
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDisOrSub true means the input is a discount out of 10; false means a fixed
                // amount taken off the original price.
                boolean isDisOrSub = dialog.isDisOrSub();
                EditText edt_money = dialog.getDialog().findViewById(R.id.edt_money);
                String discountOrAmount = edt_money.getText().toString().trim();
                if (TextUtils.isEmpty(discountOrAmount)) {
                    T.showShort("请输入优惠方式");
                    return;
                }
                // Only the exact text "0" is rejected here; the discount mode also refuses values
                // above 10.
                if (discountOrAmount.equals("0")){
                    T.showShort("批量设置价格输入需大于0");
                    return;
                }
                Double disOrAmount = Double.valueOf(discountOrAmount);
                if (isDisOrSub && disOrAmount > 10) {
                    T.showShort("折扣不能大于10");
                    return;
                }
                List<MarketItemBean> data = adapter.getData();
                // Recomputes both the item's price and each SKU price from their own original
                // prices. With discount 8, the ratio is 0.8, so 50 becomes 40. With amount 60, a
                // price of 50 gives -10, which is raised to the 0.01 floor. Rows are redrawn only
                // after every item has been updated.
                for (int i = 0; i < data.size(); i++) {
                    MarketItemBean dataBeanListBean = data.get(i);
                    String price = dataBeanListBean.getPrice();//原价
                    if (isDisOrSub) {
                        // The ratio is recomputed for every item from the raw text; for input 7.5
                        // it is 0.75.
                        double disProportion = Arith.mul(Double.valueOf(discountOrAmount), 0.1);//折扣比例
                        double xianJia = Arith.mul(Double.valueOf(price), disProportion);
                        if (xianJia < 0.01){
                            dataBeanListBean.setEdtPrice("0.01");
                        }else {
                            dataBeanListBean.setEdtPrice(Arith.roundStr(xianJia));
                        }
                    } else {
                        double subtract = Arith.sub(Double.valueOf(price), Double.valueOf(discountOrAmount));
                        if (subtract < 0.01){
                            dataBeanListBean.setEdtPrice("0.01");
                        }else {
                            dataBeanListBean.setEdtPrice(Arith.roundStr(subtract));
                        }
                    }
                    List<MarketItemBean.SkuListBean> skuList = dataBeanListBean.getSkuList();
                    for (int j = 0; j < skuList.size(); j++) {
                        MarketItemBean.SkuListBean dataBeanList1Bean = skuList.get(j);
                        String skuprice = dataBeanList1Bean.getPrice();
                        if (isDisOrSub) {
                            double disProportion = Arith.mul(Double.valueOf(discountOrAmount), 0.1);//折扣比例
                            double xianJia = Arith.mul(Double.valueOf(skuprice), disProportion);
                            if (xianJia < 0.01){
                                dataBeanList1Bean.setEdtPrice("0.01");
                            }else {
                                dataBeanList1Bean.setEdtPrice(Arith.roundStr(xianJia));
                            }
                        } else {
                            double subtract = Arith.sub(Double.valueOf(skuprice), Double.valueOf(discountOrAmount));
                            if (subtract < 0.01){
                                dataBeanList1Bean.setEdtPrice("0.01");
                            }else {
                                dataBeanList1Bean.setEdtPrice(Arith.roundStr(subtract));
                            }
                        }
                    }

                }
                adapter.notifyDataSetChanged();
                dialog.getDialog().dismiss();
            }
        });
        dialog.showConfimDialog("批量设置价格", "保存", "取消");
    }

    /*查询日期*/
    private void queryActivityDate() {
        HashMap<String, Object> map = new HashMap<>();
        // onError and onCompleted do nothing, so a failed query leaves dateBeans null and the date
        // row only shows the "no dates" prompt.
        Subscriber subscriber = new Subscriber<HttpResult<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<String>> response) {
                if (response != null) {
                    List<String> data = response.data;
                    // Replaced, not appended, on each response; each date string is wrapped in a
                    // SelectDateBean for the grid adapter.
                    dateBeans = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        dateBeans.add(new SelectDateBean(data.get(i)));
                    }
                }
            }
        };
        addSubscription(App.getmApi().queryActivityDate(subscriber, map));
    }

    /*查询秒杀场次*/
    private void queryActivityScene() {
        HashMap<String, Object> map = new HashMap<>();
        Subscriber subscriber = new Subscriber<HttpResult<List<VieBuySceneBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<VieBuySceneBean>> response) {
                if (response != null) {
                    sceneBeans = response.data;
                    // Orders the slots by ascending hour, so hours 20, 10, 14 become 10, 14, 20 in
                    // the picker. The subtraction comparator relies on hours being small integers.
                    Collections.sort(sceneBeans, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            VieBuySceneBean p1 = (VieBuySceneBean) o1;
                            VieBuySceneBean p2 = (VieBuySceneBean) o2;
                            return p1.getSceneHour() - p2.getSceneHour();
                        }
                    });
                }

            }
        };
        addSubscription(App.getmApi().queryActivityScene(subscriber, map));
    }

    private void saveMarketActivityOrPreferential() {
        String limitPerPerson = edtLimitPerPerson.getText().toString();
        // Checks run in order (date, slot, non-empty item list), and the first failure shows its
        // prompt and stops before anything is sent.
        if (TextUtils.isEmpty(rushToBuyDate)){
            T.showShort("请选择抢购日期");
            return;
        }
        if (sceneBean == null){
            T.showShort("请选择场次时间");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        List<MarketItemBean> data = adapter.getData();
        if (data.isEmpty()){
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> itemBeans = new ArrayList<>();
        // Each item's own edited price is validated (present, above 0, not above the original
        // price) before its SKUs are. One MarketItemDataBean is then built per SKU, carrying the
        // item's spu fields, so two items with three SKUs each produce six entries.
        for (int i = 0; i < data.size(); i++) {
            MarketItemBean marketItemBean = data.get(i);
            String price = marketItemBean.getEdtPrice();
            if (TextUtils.isEmpty(price)) {
                T.showShort("请设置现价");
                return;
            }
            float p = Float.parseFloat(price);
            if (p <= 0) {
                T.showShort("现价应大于等于0.01");
                return;
            }
            if (p > Float.parseFloat(marketItemBean.getPrice())) {
                T.showShort("现价不能大于原价");
                return;
            }
            List<MarketItemBean.SkuListBean> skuList = marketItemBean.getSkuList();
            for (int j = 0; j < skuList.size(); j++) {
                MarketItemDataBean itemBean = new MarketItemDataBean();
                itemBean.setItemSpuId(marketItemBean.getSpuId());
                itemBean.setItemSpuName(marketItemBean.getItemInfo());
                itemBean.setSource(marketItemBean.getSource());
                MarketItemBean.SkuListBean skuListBean = skuList.get(j);
                String price_ = skuListBean.getEdtPrice();
                if (TextUtils.isEmpty(price_)) {
                    T.showShort("请设置现价");
                    return;
                }
                float p_ = Float.parseFloat(price_);
                if (p_ <= 0) {
                    T.showShort("现价应大于等于0.01");
                    return;
                }
                // Compares the edited SKU price with that SKU's own original price, not the
                // item's.
                if (p_ > Float.parseFloat(skuListBean.getPrice())) {
                    T.showShort("现价不能大于原价");
                    return;
                }
                itemBean.setItemSkuId(skuListBean.getSkuId());
                itemBean.setItemSkuName(skuListBean.getSkuName());
                itemBean.setMarketPrice(skuListBean.getEdtPrice());
                itemBeans.add(itemBean);
            }
        }
        // itemData is serialised before the limit is checked; if the limit check fails, the method
        // returns and the map is discarded.
        map.put("itemData", GsonUtils.getInstance().toJson(itemBeans));
        if (isLimit) {
            if (TextUtils.isEmpty(limitPerPerson)) {
                T.showShort("请输入限购数量");
                return;
            } else {
                // Integer.parseInt is used on the raw field text, so a non-integer value throws. A
                // value of 0 is refused only when the limit is enabled, because 0 is what the
                // no-limit branch sends.
                if (Integer.parseInt(limitPerPerson) == 0) {
                    T.showShort("限购数量不能为0");
                    return;
                }
            }
        } else {
            limitPerPerson = "0";
        }
        map.put("limitPerPerson",limitPerPerson );
        map.put("activityType", "3");
        map.put("rushToBuyDate", rushToBuyDate);
        map.put("scene", sceneBean.getSceneHour());
        // The loading view is dismissed in both onCompleted and onError, so it closes on success
        // or failure.
        loading.showWithStatus();
        Subscriber subscriber = new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("报名失败，请重试");

            }

            @Override
            public void onNext(HttpResult response) {
                if (response != null) {
                    // A false state shows the server's msg and leaves the form as it is for
                    // another attempt.
                    if (response.state) {
                        T.showShort("报名成功");
                        finish();
                        // Other screens listening on EventBus for the "marketRefresh" string can
                        // reload after a successful application. The view reset that follows only
                        // affects this finishing activity.
                        EventBus.getDefault().post("marketRefresh");
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        tvItemNum.setText("参与商品（" + listBeans.size() + "）");
                        tvSelectDate.setText("请选择");
                        tvSelectScene.setText("请选择");
                    }else {
                        T.showShort(response.msg);
                    }
                }
            }
        };
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(subscriber, map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 10001 is the item-selection result, which appends items; 10002 is the SKU-edit
            // result, which applies to the row saved in skuPosition. A null Intent, such as from a
            // cancelled screen, is ignored.
            switch (requestCode) {
                case 10001:
                    List<MarketItemBean> marketItemBeans = (List<MarketItemBean>) data.getSerializableExtra("itemBeans");
                    setMarketItems(marketItemBeans);
                    break;
                case 10002:
                    List<MarketItemBean.SkuListBean> skuListBeans = (List<MarketItemBean.SkuListBean>) data.getSerializableExtra("SkuListBeans");
                    setMarketItemSkuList(skuListBeans);
                    break;
            }
        }
    }
}
