/*
 * Drives a form for signing goods up for the market's home-page recommendation, choosing either a
 * new group named in a text field or an existing group, a nationwide or project-limited scope, and
 * an end date or long-term display. The two radio-group listeners reset the dependent selections,
 * which are the items, the projects held in dataProjec, and the chosen group in groupBean. The
 * public setters accept item, SKU and project lists from outside the fragment.
 * queryItemsGroupSelect fills groupList, which showGroupList needs before a group can be picked.
 * saveMarketHomeSignUps checks the shared state, posts it, and broadcasts "marketRefresh" through
 * EventBus on success.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketHomeRecommendItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.MarketProjectBean;
import com.dd2007.app.shengyijing.bean.advertisement.PayTypeItemBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectProjectActivity;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 首页推荐报名
 */
public class HomeRecommendApplyFragment extends BaseFragment {

    @BindView(R.id.rg_apply_type)
    RadioGroup rgApplyType;
    @BindView(R.id.rg_aty_scope)
    RadioGroup rgAtyScope;
    @BindView(R.id.rb_aty_nationwide)
    RadioButton rbAtyNationwide;
    @BindView(R.id.rb_aty_project)
    RadioButton rbAtyProject;
    @BindView(R.id.rb_long_date)
    RadioButton rbLongDate;
    @BindView(R.id.rb_apply_group)
    RadioButton rbApplyGroup;
    @BindView(R.id.rb_apply_goods)
    RadioButton rbApplyGoods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    @BindView(R.id.ll_project_home)
    LinearLayout llProjectHome;
    @BindView(R.id.rv_project)
    LabelsView rvProject;
    @BindView(R.id.edt_group_name)
    EditText edtGroupName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;

    SVProgressHUD loading;

    MarketHomeRecommendItemAdapter adapter;

    private int skuPosition = -1;
    private boolean isApplyType = true;   //true报名分组，false商品分组
    private boolean isAtyScope = true;  //true全国，false指定项目

    /**
     * Stores the given type in the arguments bundle under the key "type" and returns a new
     * fragment with those arguments.
     */
    public static HomeRecommendApplyFragment newInstance(String type) {
        HomeRecommendApplyFragment fragment = new HomeRecommendApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI(View view) {
        // The same progress HUD is used by the save request and the group query, and both
        // subscribers dismiss it; both listener callbacks are empty.
        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketHomeRecommendItemAdapter();
        recyclerView.setAdapter(adapter);
        // Deleting a row removes it from the adapter's backing list and then refreshes the count
        // label and the view. The outer adapter field is named in full because the callback
        // parameter of the same name shadows it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                    int position) {

                if (view.getId() == R.id.iv_del) {
                    List<MarketItemBean> data = HomeRecommendApplyFragment.this.adapter.getData();
                    data.remove(position);
                    tvItemNum.setText("参与商品（" + data.size() + "）");
                    HomeRecommendApplyFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });

        // Changing the apply type throws away every item and project chosen so far, because the
        // items and groups depend on that mode.
        rgApplyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_apply_group: //分组报名
                        // In new-group mode the name is typed into edtGroupName, so the group
                        // picker label is hidden and any picked group is dropped.
                        isApplyType = true;
                        edtGroupName.setVisibility(View.VISIBLE);
                        tvGroupName.setVisibility(View.GONE);
                        groupBean = null;
                        tvGroupName.setText("请选择分组");
                        adapter.setNewData(null);
                        tvItemNum.setText("参与商品（0）");
                        rvProject.setLabels(null);
                        dataProjec = null;
                        break;
                    case R.id.rb_apply_goods: //商品报名
                        // In existing-group mode the typed name is cleared and the group list is
                        // fetched right away for the current scope.
                        isApplyType = false;
                        edtGroupName.setText("");
                        edtGroupName.setVisibility(View.GONE);
                        tvGroupName.setVisibility(View.VISIBLE);
                        dataProjec = null;
                        if (!isApplyType) {
                            queryItemsGroupSelect();
                        }
                        adapter.setNewData(null);
                        tvItemNum.setText("参与商品（0）");
                        rvProject.setLabels(null);
                        break;
                }
            }
        });
        // Changing the scope drops the chosen group, because the groups on offer depend on the
        // scope.
        rgAtyScope.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_aty_nationwide: //全国范围
                        // Nationwide scope hides the project area and clears the chosen projects;
                        // in existing-group mode the groups are fetched again without a houseId.
                        isAtyScope = true;
                        llProjectHome.setVisibility(View.GONE);
                        rvProject.setLabels(null);
                        dataProjec = null;
                        groupBean = null;
                        tvGroupName.setText("请选择分组");
                        if (!isApplyType) {
                            queryItemsGroupSelect();
                        }
                        break;
                    case R.id.rb_aty_project: //指定项目
                        // Project scope does not fetch groups here; setMarketProjectList does that
                        // once projects have been supplied.
                        isAtyScope = false;
                        llProjectHome.setVisibility(View.VISIBLE);
                        groupBean = null;
                        tvGroupName.setText("请选择分组");
                        break;
                }
            }
        });
        // Tapping a label removes the project at the same index and rebuilds every label. The
        // label order always matches dataProjec, so the position maps directly onto the list.
        rvProject.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                dataProjec.remove(position);
                List<String> labelss = new ArrayList<>();
                for (int i = 0; i < dataProjec.size(); i++) {
                    labelss.add(dataProjec.get(i).getName() + " x ");
                }
                rvProject.setLabels(labelss);
            }
        });
        tvSelectDate.setText("请选择时间 >");
    }


    @Override
    public void initData() {

        // ADJUST_PAN pans the window so that a focused EditText stays visible above the keyboard
        // instead of the layout being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_homerecommend_apply;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * Appends to the adapter's current list instead of replacing it, so repeated picks add up;
     * duplicates are not filtered here, and the count label follows the new size.
     */
    public void setMarketItems(List<MarketItemBean> marketItems) {
        List<MarketItemBean> data = adapter.getData();
        data.addAll(marketItems);
        tvItemNum.setText("参与商品（" + data.size() + "）");
        adapter.setNewData(data);
    }

    /**
     * Replaces the SKU list of the item at skuPosition and redraws only that row; nothing happens
     * while skuPosition still holds its initial value of -1.
     */
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> lists) {
        if (skuPosition != -1) {
            MarketItemBean rangItemsDTO = adapter.getData().get(skuPosition);
            rangItemsDTO.setSkuList(lists);
            adapter.notifyItemChanged(skuPosition);
        }
    }

    /**
     * The projects chosen for project scope; null or empty means none are chosen, which blocks
     * saving in that scope.
     */
    private List<MarketProjectBean> dataProjec;

    /**
     * Replaces the project list and its labels, each shown as the name followed by " x ". In
     * existing-group mode the groups are fetched again, because that query uses the first
     * project's houseId.
     */
    public void setMarketProjectList(List<MarketProjectBean> dataProjec) {
        this.dataProjec = dataProjec;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < dataProjec.size(); i++) {
            labels.add(dataProjec.get(i).getName() + " x ");
        }
        rvProject.setLabels(labels);
        if (!isApplyType) {
            queryItemsGroupSelect();
        }

    }

    /**
     * Holds the end date as formatted by AppUtils.getTime; null or empty means no date has been
     * chosen, which blocks saving unless long-term display is checked.
     */
    private String endDate;  //下架时间

    @OnClick({R.id.rb_long_date, R.id.tv_addItem, R.id.tv_add_project, R.id.tv_group_name,
            R.id.tv_select_date, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing long-term display discards any picked end date.
            case R.id.rb_long_date: //长期展示
                tvSelectDate.setText("请选择时间 >");
                endDate = "";
                break;
            case R.id.tv_addItem: //添加参与商品
                // Items can be added in new-group mode at any time, but in existing-group mode
                // only after a group has been picked.
                if (isApplyType || groupBean != null) {
                    Intent intent = new Intent(getActivity(), MarketSelectItemActivity.class);

                    List<MarketItemBean> data = adapter.getData();
                    if (data != null && !data.isEmpty()) {
                        // Joins the SPU ids already listed and cuts off the trailing comma, for
                        // example ids 7 and 9 give "7,9," and then "7,9".
                        String spuIds = "";
                        for (int i = 0; i < data.size(); i++) {
                            spuIds = spuIds + data.get(i).getSpuId() + ",";
                        }
                        intent.putExtra("spuIds",
                                !TextUtils.isEmpty(spuIds) ? spuIds.substring(0,
                                        spuIds.length() - 1) : spuIds);
                    }
                    if (groupBean != null) {
                        intent.putExtra("groupingId", groupBean.getId());
                    }
                    intent.putExtra("activityType", "100");
                    // The selector is started from the activity, so the result with request code
                    // 10001 is delivered to the activity rather than to this fragment.
                    getActivity().startActivityForResult(intent, 10001);
                } else {
                    T.showShort("请选择分组");
                }
                break;
            case R.id.tv_add_project: //添加指定项目
                Intent intent = new Intent(getActivity(), MarketSelectProjectActivity.class);
                intent.putExtra("isMarket", "100");
                // The flag is inverted for the project selector: "1" means existing-group mode and
                // "0" means new-group mode.
                intent.putExtra("isApplyType", !isApplyType ? "1" : "0");
                getActivity().startActivityForResult(intent, 10003);
                // The group is cleared before any projects come back, because a group picked for
                // the old projects may not apply to the new ones.
                groupBean = null;
                tvGroupName.setText("请选择分组");
                break;
            case R.id.tv_group_name: //选择分组
                // The picker opens only after queryItemsGroupSelect has produced a non-empty list.
                if (groupList != null && !groupList.isEmpty()) {
                    showGroupList();
                } else {
                    T.showShort("该小区下无可报名分组");
                }
                break;
            case R.id.tv_select_date: //选择时间
                // Picking a date unchecks long-term display, so saving will require endDate.
                rbLongDate.setChecked(false);
                showTimePickerView();
                break;
            case R.id.tv_apply: //申请报名
                saveMarketHomeSignUps();
                break;
        }
    }

    PayTypeItemBean groupBean;

    /**
     * 报名选择分组列表
     */
    private void showGroupList() {
        if (groupList == null || groupList.isEmpty()) {
            T.showShort("请选择项目");
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions =
                new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        groupBean = groupList.get(options1);
                        tvGroupName.setText(groupBean.getText() + " >");
                    }
                }).build();

        pvOptions.setPicker(groupList);//一级选择器
        pvOptions.show();

        // The item list is cleared as soon as the picker opens, even if the user then dismisses it
        // without choosing, because the items belong to a group.
        adapter.setNewData(null);
        tvItemNum.setText("参与商品（0）");
    }

    /**
     * Shows a date-only picker (year, month and day) whose earliest selectable day is tomorrow and
     * whose upper bound is left open.
     */
    private void showTimePickerView() {
        // 时间选择器
        TimePickerBuilder pvTime =
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // If the returned date is earlier than the current instant, tomorrow's
                        // date is stored instead, so the end date is never in the past.
                        if (TimeUtils.date2Millis(date) < TimeUtils.getNowMills()) {
                            Date dateByNow = TimeUtils.getDateByNow(1, TimeConstants.DAY);
                            endDate = AppUtils.getTime(dateByNow);
                            tvSelectDate.setText(endDate + " >");
                        } else {
                            endDate = AppUtils.getTime(date);
                            tvSelectDate.setText(endDate + " >");
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false});

        Calendar instance = Calendar.getInstance();
        Date dateByNow = TimeUtils.getDateByNow(1, TimeConstants.DAY);
        instance.setTime(dateByNow);
        pvTime.setRangDate(instance, null);
        pvTime.build().show();
    }

    /**
     * 保存报名信息
     */
    private void saveMarketHomeSignUps() {
        Map<String, Object> param = new HashMap<>();
        // Nationwide scope still sends houseData, as one entry whose house and region fields are
        // all empty strings.
        if (isAtyScope) {   //商圈报名范围类型(1全国，2指定项目)
            param.put("isAll", "1");
            List<MarketProjectBean> houseData = new ArrayList<>();
            MarketProjectBean caBean = new MarketProjectBean();
            caBean.setHouseId("");
            caBean.setHouseName("");
            caBean.setShengCode("");
            caBean.setShengName("");
            caBean.setShiCode("");
            caBean.setShiName("");
            houseData.add(caBean);
            param.put("houseData", houseData);
        } else {
            param.put("isAll", "2");
            if (dataProjec == null || dataProjec.isEmpty()) {
                T.showShort("请选择小区");
                return;
            }
            for (int i = 0; i < dataProjec.size(); i++) {
                // Copies each project's name into houseName so that the entries carry the house
                // name the request expects.
                dataProjec.get(i).setHouseName(dataProjec.get(i).getName());
            }
            param.put("houseData", dataProjec);
        }
        //长期展示 1是，2不是
        if (rbLongDate.isChecked()) {
            param.put("longDisplay", "1");
        } else {
            if (TextUtils.isEmpty(endDate)) {
                T.showShort("请选择下架时间");
                return;
            }
            param.put("longDisplay", "2");
            param.put("endDate", endDate);  //下架时间
        }

        String entrytype;
        if (isApplyType) {  //报名类型(1选择已有，2新建分组)
            // New-group mode sends entrytype "2" with the trimmed typed name; a blank or
            // whitespace-only name is rejected.
            entrytype = "2";
            String groupName = edtGroupName.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                T.showShort("请输入分组名称");
                return;
            } else {
                param.put("groupName", groupName);
            }
        } else {
            if (groupBean == null) {
                T.showShort("请选择分组");
                return;
            }
            // Existing-group mode sends entrytype "1" with both the id and the text of the picked
            // group.
            entrytype = "1";
            param.put("groupId", groupBean.getId());
            param.put("groupName", groupBean.getText());
        }
        param.put("entrytype", entrytype);

        List<MarketItemBean> adapterData = adapter.getData();
        if (adapterData.isEmpty()) {
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> itemData = new ArrayList<>();
        // Each listed item is reduced to its SPU id, with getItemInfo used as the item name.
        for (int i = 0; i < adapterData.size(); i++) {
            MarketItemBean rangItemsBean = adapterData.get(i);
            MarketItemDataBean dataBean = new MarketItemDataBean();
            dataBean.setItemSpuId(rangItemsBean.getSpuId());
            dataBean.setItemSpuName(rangItemsBean.getItemInfo());
            itemData.add(dataBean);
        }
        param.put("itemData", itemData);

        loading.showWithStatus();
        addSubscription(App.getmApi().saveMarketHomeSignUps(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("报名失败");
            }

            @Override
            public void onNext(HttpResult result) {
                // On success only the items are cleared; the scope, projects, group and date stay
                // as they were for another sign-up. A null result is ignored without any message.
                if (result != null) {
                    if (result.state) {
                        T.showShort("报名成功");
                        adapter.setNewData(new ArrayList<>());
                        tvItemNum.setText("参与商品（0）");
                        // Other screens subscribed to EventBus can refresh when this
                        // "marketRefresh" string is posted.
                        EventBus.getDefault().post("marketRefresh");
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, param));

    }

    /**
     * The groups offered by the group picker; null means they have not been loaded or the load
     * failed.
     */
    private List<PayTypeItemBean> groupList;  //分组列表

    /**
     * 查询分组
     */
    private void queryItemsGroupSelect() {
        Map<String, Object> param = new HashMap<>();
        if (!isAtyScope) {  //不是全国范围
            if (dataProjec == null || dataProjec.isEmpty()) {
                groupList = null;
                tvGroupName.setText("请选择分组");
                return;
            }
            param.put("houseId", dataProjec.get(0).getHouseId());
        }

        addSubscription(App.getmApi().queryItemsGroupSelect(
                new Subscriber<HttpResult<List<PayTypeItemBean>>>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the shared HUD even though this query never shows it.
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        // After a failed load the group picker shows the "no groups" toast instead
                        // of a stale list.
                        groupList = null;
                    }

                    @Override
                    public void onNext(HttpResult<List<PayTypeItemBean>> result) {
                        if (result != null) {
                            if (result.state) {
                                // groupList is replaced only on a successful state, so a false
                                // state keeps the previous list.
                                groupList = result.data;
                                if (groupList != null) {
                                    groupList.isEmpty();
                                }
                            }
                        }
                    }
                }, param));
    }
}
