/*
 * Lets a merchant apply a set of goods to a timed rush-buy sale, sent as activity type "3", for
 * one chosen date and one scene hour. initUI wires the list and radio listeners and starts both
 * server queries that fill the date and scene choices. The two pickers set rushToBuyDate and
 * sceneBean, and both must be set before goods can be added or the form saved. Goods and per-SKU
 * prices come back through setMarketItems and setMarketItemSkuList, because the picker screens are
 * started on the host activity and their results reach its onActivityResult. The adapter's data
 * list is the single working copy that the batch price dialog, the SKU editor and the save step
 * all read and change in place.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingApplyActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.market.VieBuyingEditSkuActivity;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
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

/**
 * Holds the form state for one application: the chosen date, the chosen scene, the per-person
 * limit flag, and the goods in the adapter with their edited prices.
 */
public class VieBuyApplyFragment extends BaseFragment {

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.rg_limitPerPerson)
    RadioGroup rgLimitPerPerson;
    @BindView(R.id.edt_limitPerPerson)
    EditText edtLimitPerPerson;
    @BindView(R.id.tv_select_scene)
    TextView tvSelectScene;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Its data list is the live list of goods; removal, batch pricing and saving all read or
     * change that same list.
     */
    MarketEditItemAdapter adapter;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;

    /**
     * Set in setMarketItems to the list returned by adapter.getData() and passed back to
     * setNewData, so clearing it after a successful save empties the shown goods as well.
     */
    private List<MarketItemBean> listBeans;
    /**
     * An empty string means no date is chosen yet; adding goods and saving both refuse to go on
     * until it is set.
     */
    private String rushToBuyDate = "";
    /**
     * Null until a scene is picked; its hour is sent both to the goods picker and in the save
     * request.
     */
    private VieBuySceneBean sceneBean;

    /**
     * Null until the scene query answers, which the scene click handler checks; kept sorted by
     * ascending scene hour so picker index options1 maps straight to it.
     */
    List<VieBuySceneBean> sceneBeans;
    List<SelectDateBean> dateBeans;

    /**
     * Follows the radio group: when false, the limit field is ignored and "0" is sent.
     */
    boolean isLimit = false;
    private MarketEditMoneyDialog dialog;
    /**
     * Index of the goods row whose SKUs are being edited, or -1 before any SKU edit has started;
     * it is not reset after the result comes back.
     */
    private int skuPosition = -1;
    SVProgressHUD loading;

    /**
     * Stores the type string under the "type" argument key; getBundle in this class is empty, so
     * this code does not read it back.
     */
    public static VieBuyApplyFragment newInstance(String type) {
        VieBuyApplyFragment fragment = new VieBuyApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_viebuy_apply;
    }

    /**
     * Builds the progress HUD and the goods list, attaches the row and radio listeners, then fires
     * both queries; the date and scene choices stay unavailable until those answers arrive.
     */
    @Override
    public void initUI(View view) {
        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketEditItemAdapter(3, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                switch (view.getId()) {
                    // The swipe menu's delete removes the row in place and refreshes the count
                    // label, e.g. three goods with one removed show a count of 2.
                    case R.id.right_menu_1:
                        List<MarketItemBean> data = adapter.getData();
                        data.remove(position);
                        tvItemNum.setText("参与商品（" + data.size() + "）");
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_editsku:
                        MarketItemBean bean = adapter.getData().get(position);
                        // Goods with one SKU or none have nothing to edit per SKU, so the editor
                        // is not opened and skuPosition keeps its old value.
                        if (bean.getSkuList().size() <= 1) {
                            return;
                        }
                        skuPosition = position;
                        Intent intent = new Intent(getContext(), VieBuyingEditSkuActivity.class);
                        intent.putExtra("MarketItemBean", bean);
                        // Started from the activity with request code 10002, so the edited SKU
                        // list arrives in the activity's onActivityResult, not in this fragment's.
                        getActivity().startActivityForResult(intent, 10002);
                        break;
                    default:
                        break;
                }
            }
        });
        rgLimitPerPerson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                switch (id) {
                    // Without a limit the field is disabled, but its text is kept; the save step
                    // then sends "0" in its place.
                    case R.id.rb_nolimit:
                        isLimit = false;
                        edtLimitPerPerson.setEnabled(false);
                        break;
                    case R.id.rb_limit:
                        isLimit = true;
                        edtLimitPerPerson.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
        queryActivityDate();
        queryActivityScene();
    }

    @Override
    public void initData() {
        // Pan mode shifts the window over the keyboard instead of resizing it, so the focused
        // price or limit field stays in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * Appends the new goods to the adapter's own list without checking for duplicates; avoiding
     * repeats depends on the spuIds extra handed to the picker.
     */
    public void setMarketItems(List<MarketItemBean> list) {
        listBeans = adapter.getData();
        listBeans.addAll(list);
        tvItemNum.setText("参与商品（" + listBeans.size() + "）");
        adapter.setNewData(listBeans);
    }

    /**
     * Writes the SKU list edited elsewhere back into the row chosen earlier, and sets the row's
     * shown price to the lowest SKU price that VieBuyingApplyActivity.lowestPrice finds.
     */
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> list) {
        if (skuPosition != -1) {
            adapter.getData().get(skuPosition).setEdtPrice(VieBuyingApplyActivity.lowestPrice(list) + "");
            adapter.getData().get(skuPosition).setSkuList(list);
            adapter.notifyItemChanged(skuPosition);
        }
    }

    @OnClick({R.id.tv_batch_edit, R.id.tv_addItem, R.id.tv_apply,R.id.ll_select_date,R.id.ll_select_scene})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_edit:
                showMarketEditMoneyDialog();
                break;
            case R.id.tv_addItem:
                // A date and a scene are required first, because both are handed to the goods
                // picker as extras.
                if (TextUtils.isEmpty(rushToBuyDate)){
                    T.showShort("请选择抢购日期");
                    return;
                }
                if (sceneBean==null){
                    T.showShort("请选择场次时间");
                    return;
                }
                Intent intent = new Intent(getActivity(), MarketSelectItemActivity.class);
                List<MarketItemBean> listBeans = adapter.getData();
                // Joins the SPU ids already in the list with commas and drops the trailing comma,
                // e.g. ids A and B become "A,B"; with no goods the extra is left out.
                if (!listBeans.isEmpty()){
                    String spuIds="";
                    for (int i=0;i<listBeans.size();i++){
                        spuIds+=listBeans.get(i).getSpuId()+",";
                    }
                    if (!TextUtils.isEmpty(spuIds)){
                        spuIds=spuIds.substring(0,spuIds.length()-1);
                    }
                    intent.putExtra("spuIds",spuIds);
                }
                intent.putExtra("activityType","3");
                intent.putExtra("rushToBuyDate",rushToBuyDate);
                intent.putExtra("scene",sceneBean.getSceneHour()+"");
                // Request code 10001 goes back to the host activity, which then passes the chosen
                // goods to setMarketItems.
                getActivity().startActivityForResult(intent, 10001);
                break;
            case R.id.tv_apply:
                saveMarketActivityOrPreferential();
                break;
            case R.id.ll_select_date:
                // dateBeans stays null if the date query failed or has not answered, so the user
                // gets a toast instead of an empty popup.
                if (dateBeans==null||dateBeans.isEmpty()){
                    T.showShort("无可报名日期");
                    return;
                }
                showSelectDate();
                break;
            case R.id.ll_select_scene:
                if (sceneBeans==null||sceneBeans.isEmpty()){
                    T.showShort("无可报名场次");
                    return;
                }
                showSelectScene();
                break;
        }
    }

    /**
     * Shows the dates as a three-column grid in a bottom popup; a tap only marks a position in the
     * adapter, and rushToBuyDate changes only when Finish is pressed.
     */
    private void showSelectDate() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_show_viebuy_date, null);
        final PopupWindow mPopWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it, which on
        // older Android versions happens only when a background is present.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
        TextView tvFinish = (TextView) root.findViewById(R.id.tv_finish);

        RecyclerView recyclerViewDate = root.findViewById(R.id.recyclerView_date);
        recyclerViewDate.setLayoutManager(new GridLayoutManager(getContext(),3));
        final MarketVieBuySelectDateAdapter dateAdapter = new MarketVieBuySelectDateAdapter();
        recyclerViewDate.setAdapter(dateAdapter);
        dateAdapter.setNewData(dateBeans);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.setSelectPosition(position);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectPosition = dateAdapter.getSelectPosition();
                // A position of -1 means no date was tapped, so Finish just closes the popup and
                // leaves the earlier date as it was.
                if (selectPosition!=-1){
                    tvSelectDate.setText(dateBeans.get(selectPosition).getDate());
                    rushToBuyDate = dateBeans.get(dateAdapter.getSelectPosition()).getDate();
                }
                mPopWindow.dismiss();
            }
        });
        // The screen is dimmed before showing, and the dismiss listener restores full alpha, so
        // cancel, finish and an outside touch all undo the dimming.
        AppUtils.setBackgroundAlpha(getActivity(), 0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
        // The anchor view only supplies the window token; Gravity.BOTTOM pins the popup to the
        // bottom of the screen.
        mPopWindow.showAtLocation(tvSelectScene, Gravity.BOTTOM, 0, 0);
    }

    private void showSelectScene() {
        // options1 is an index into sceneBeans, which the scene query sorted by hour, so the
        // picked row is the scene stored.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sceneBean = sceneBeans.get(options1);
                tvSelectScene.setText(sceneBean.getSceneName());
            }
        }).build();
        pvOptions.setPicker(sceneBeans);
        pvOptions.show();
    }

    /**
     * Sets a new price on every goods row and every SKU, always starting from each one's original
     * price, so repeated batch edits do not build on each other.
     */
    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(getContext());
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True means discount mode, where the input is a rating out of 10; false means a
                // fixed amount is taken off.
                boolean aBoolean = dialog.isDisOrSub();
                EditText edt_money = dialog.getDialog().findViewById(R.id.edt_money);
                String money = edt_money.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    T.showShort("请输入优惠方式");
                    return;
                }

                // Zero is rejected in both modes; the dialog stays open on any failed check, since
                // it is dismissed only after all prices are set.
                if(Double.valueOf(money) == 0){
                    T.showShort("批量设置价格输入需大于0");
                    return;
                }

                Double aDouble = Double.valueOf(money);

                if (aBoolean) {
                    if (aDouble > 10) {
                        T.showShort("折扣不能大于10");
                        return;
                    }
                }

                List<MarketItemBean> beans = adapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    MarketItemBean bean = beans.get(i);
                    String bPrica = bean.getPrice();
                    if (aBoolean) {
                        // Discount example: input 8 on an original price of 50 gives 8 × 0.1 = 0.8
                        // and 50 × 0.8 = 40.
                        double mul = Arith.mul(Double.valueOf(money), 0.1);
                        double mul1 = Arith.mul(Double.valueOf(bPrica), mul);
                        // Any result below 0.01 is raised to "0.01", so no computed price reaches
                        // zero or below.
                        if(mul1<0.01){
                            bean.setEdtPrice("0.01");
                        }else {
                            bean.setEdtPrice(Arith.roundStr(mul1));
                        }
                    } else {
                        // Subtract example: 8 off 50 gives 42, while 60 off 50 gives -10, which
                        // the next check turns into "0.01".
                        double sub = Arith.sub(Double.valueOf(bPrica), Double.valueOf(money));
                        if(sub<0.01){
                            bean.setEdtPrice("0.01");
                        }else {
                            bean.setEdtPrice(Arith.roundStr(sub));
                        }
                    }
                    List<MarketItemBean.SkuListBean> skuList = bean.getSkuList();
                    // Each SKU gets the same rule on its own original price, so SKU prices match
                    // the mode chosen for the row.
                    for (int j = 0; j < skuList.size(); j++) {
                        MarketItemBean.SkuListBean skuListBean = skuList.get(j);
                        String price = skuListBean.getPrice();
                        if (aBoolean) {
                            double mul = Arith.mul(Double.valueOf(money), 0.1);
                            double mul1 = Arith.mul(Double.valueOf(price), mul);
                            if(mul1<0.01){
                                skuListBean.setEdtPrice("0.01");
                            }else {
                                skuListBean.setEdtPrice(Arith.roundStr(mul1));
                            }
                        } else {
                            double sub = Arith.sub(Double.valueOf(price), Double.valueOf(money));
                            if(sub<0.01){
                                skuListBean.setEdtPrice("0.01");
                            }else {
                                skuListBean.setEdtPrice(Arith.roundStr(sub));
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

    /**
     * 获取报名日期
     */
    private void queryActivityDate(){
        // The empty map is passed as the request parameters; onError does nothing, so on failure
        // dateBeans stays null.
        HashMap<String,Object> map=new HashMap<>();
        addSubscription(App.getmApi().queryActivityDate(new Subscriber<HttpResult<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<String>> listHttpResult) {
                if (listHttpResult!=null){
                    // Each date string from the server becomes one SelectDateBean, and the list is
                    // rebuilt on every response.
                    List<String> data = listHttpResult.data;
                    dateBeans=new ArrayList<>();
                    for (int i=0;i<data.size();i++){
                        dateBeans.add(new SelectDateBean(data.get(i)));
                    }
                }
            }
        },map));
    }

    /**
     * 获取场次时间
     */
    private void queryActivityScene() {
        HashMap<String,Object> map=new HashMap<>();
        addSubscription(App.getmApi().queryActivityScene(new Subscriber<HttpResult<List<VieBuySceneBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<VieBuySceneBean>> listHttpResult) {
                if (listHttpResult!=null){
                    // Sorts by hour ascending, e.g. hours 20, 10 and 14 become 10, 14 and 20,
                    // which is also the order the picker shows.
                    sceneBeans=listHttpResult.data;
                    Collections.sort(sceneBeans, new Comparator<VieBuySceneBean>() {
                        @Override
                        public int compare(VieBuySceneBean o1, VieBuySceneBean o2) {
                            return o1.getSceneHour()-o2.getSceneHour();
                        }
                    });
                }
            }
        },map));
    }

    /**
     * Checks date, scene and goods, then every row price and every SKU price, in that order; the
     * first failure shows a toast and returns before any request is built.
     */
    private void saveMarketActivityOrPreferential(){
        String str_limit = edtLimitPerPerson.getText().toString();
        if (TextUtils.isEmpty(rushToBuyDate)){
            T.showShort("请选择抢购日期");
            return;
        }

        if (sceneBean==null){
            T.showShort("请选择场次时间");
            return;
        }

        Map<String,Object> map=new HashMap<>();

        List<MarketItemBean> listBeans = adapter.getData();
        if (listBeans.isEmpty()){
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> list=new ArrayList<>();
        for (int i=0;i<listBeans.size();i++){
            MarketItemBean bean = listBeans.get(i);

            String edtPrice = bean.getEdtPrice();
            if (TextUtils.isEmpty(edtPrice)){
                T.showShort("请设置现价");
                return;
            }
            float price = Float.parseFloat(edtPrice);
            // A row price must be above zero and no higher than the original price, e.g. 45
            // against an original of 50 passes, and 55 is rejected.
            if(price<=0){
                T.showShort("现价应大于等于0.01");
                return;
            }

            if(price>Float.parseFloat(bean.getPrice())){
                T.showShort("现价不能大于原价");
                return;
            }

            List<MarketItemBean.SkuListBean> skuList = bean.getSkuList();
            // One request entry is made per SKU, with the SPU id, name and source repeated in
            // each, e.g. two goods with 3 and 1 SKUs give 4 entries; goods with no SKUs add none.
            for (int j=0;j<skuList.size();j++){
                MarketItemDataBean dataBean=new MarketItemDataBean();
                dataBean.setItemSpuId(bean.getSpuId());
                dataBean.setItemSpuName(bean.getItemInfo());
                dataBean.setSource(bean.getSource());


                MarketItemBean.SkuListBean skuBean = skuList.get(j);
                String price1 = skuBean.getEdtPrice();
                if (TextUtils.isEmpty(price1)){
                    T.showShort("请设置现价");
                    return;
                }
                float priceSku = Float.parseFloat(price1);
                if(priceSku<=0){
                    T.showShort("现价应大于等于0.01");
                    return;
                }

                 if(priceSku>Float.parseFloat(skuBean.getPrice())){
                    T.showShort("现价不能大于原价");
                    return;
                }
                dataBean.setItemSkuId(skuBean.getSkuId());
                dataBean.setItemSkuName(skuBean.getSkuName());
                dataBean.setMarketPrice(skuBean.getEdtPrice());

                list.add(dataBean);
            }
        }
        // The per-SKU entries go in as a JSON string rather than as a nested object.
        map.put("itemData",GsonUtils.getInstance().toJson(list));

        // With a limit on, an empty field or 0 is rejected; with no limit, "0" is sent whatever
        // the field holds.
        if (isLimit){
            if (TextUtils.isEmpty(str_limit)){
                T.showShort("请输入限购数量");
                return;
            }

            int limit=Integer.parseInt(str_limit);
            if (limit==0){
                T.showShort("限购数量不能为0");
                return;
            }

        }else {
            str_limit="0";
        }
        map.put("limitPerPerson",str_limit);
        map.put("activityType","3");

        map.put("rushToBuyDate",rushToBuyDate);
        // The scene hour is sent here as an int, while the goods picker got it as a string.
        map.put("scene",sceneBean.getSceneHour());

        // The HUD is closed in both onCompleted and onError, so it does not stay on screen after
        // either outcome.
        loading.showWithStatus();
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(new Subscriber<HttpResult>() {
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
            public void onNext(HttpResult httpResult) {
                if (httpResult!=null){
                    if (httpResult.state){
                        T.showShort("报名成功");

                        // Posts the plain string "marketRefresh" on the default EventBus, so any
                        // subscriber taking String events gets this notice of a new application.
                        EventBus.getDefault().post("marketRefresh");

                        // Clearing this list empties the adapter's data, which lets the same
                        // screen take a fresh application at once.
                        VieBuyApplyFragment.this.listBeans.clear();
                        adapter.notifyDataSetChanged();

                        tvItemNum.setText("参与商品（" + VieBuyApplyFragment.this.listBeans.size() + "）");
                        // The labels and the chosen date and scene are reset, so a new choice is
                        // needed before adding or saving again.
                        rushToBuyDate = "";
                        sceneBean = null;
                        tvSelectDate.setText("请选择");
                        tvSelectScene.setText("请选择");
                    }else {
                        // A state of false shows the server's message and keeps the form as it
                        // was, so the user can correct it and save again.
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },map));
    }
}
