/*
 * Shows one of four pickers for a product attribute, chosen by the PROPERTY_TYPE extra, and
 * returns the choice as the "propertyData" extra with result code RESULT_OK (-1).
 * initUiAndListener reads the mode and shows a done button only for the two multi-select modes
 * (delivery methods and specs). It then builds either the matching list or the two category panes
 * and starts loading their data. Only after that does it call initListener, which wires clicks on
 * whichever adapters exist. Spec, grouping and category data come from App.getmApi() calls whose
 * subscribers fill the adapters, while delivery methods are built locally from the current shop's
 * comma-separated distribution types.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.WaresPropertyCategoryAdapter;
import com.dd2007.app.shengyijing.adapter.WaresPropertyDispatchingAdapter;
import com.dd2007.app.shengyijing.adapter.WaresPropertyGroupingAdapter;
import com.dd2007.app.shengyijing.adapter.WaresPropertySpecAdapter;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.bean.WaresSpecBean;
import com.dd2007.app.shengyijing.bean.request.DispatchingListBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaresPropertyActivity extends BaseActivity {

    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Mode read from the PROPERTY_TYPE extra; it must be present, since it is compared with equals
     * before any null check.
     */
    String propertyType;
    private WaresPropertySpecAdapter specAdapter;//规格类型适配器
    private WaresPropertyGroupingAdapter groupingAdapter;//分组
    private WaresPropertyDispatchingAdapter dispatchingAdapter;//配送方式

    @BindView(R.id.rv_level1)
    RecyclerView rvLevel1;
    @BindView(R.id.rv_level2)
    RecyclerView rvLevel2;
    @BindView(R.id.ll_category_home)
    LinearLayout llCategoryHome;

    private WaresPropertyCategoryAdapter level1Adapter;//类目一级
    private WaresPropertyCategoryAdapter level2Adapter;//二级


    /**
     * Intent extra key whose value picks the mode; a value other than the four listed strings
     * builds no adapter and leaves the list empty.
     */
    public static final String PROPERTY_TYPE = "propertyType";//dispatching  spec  grouping  category

    @Override
    protected int initContentView() {
        return R.layout.activity_wares_property;
    }

    @Override
    protected void initUiAndListener() {
        propertyType = getIntent().getStringExtra(PROPERTY_TYPE);
        setTitle("商品属性");

        // Only the two multi-select modes get the done button; the other modes return their result
        // straight from an item click.
        if (propertyType.equals("dispatching") || propertyType.equals("spec")) {
            //多选
            mainTvRight.setVisibility(View.VISIBLE);
            mainTvRight.setText("完成");
            mainTvRight.setTextColor(getResources().getColor(R.color.main_color));

            mainTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();


                    // Collects every ticked item of the current mode's adapter; an empty selection
                    // only shows a toast and adds no extra.
                    switch (propertyType) {
                        case "spec"://规格
                            List<WaresSpecBean> specAdapterData = specAdapter.getData();
                            List<WaresSpecBean> selectSpecs = new ArrayList<>();
                            for (int i = 0; i < specAdapterData.size(); i++) {
                                if (specAdapterData.get(i).isClick()) {
                                    selectSpecs.add(specAdapterData.get(i));
                                }
                            }

                            if (selectSpecs.isEmpty()) {
                                T.showShort("请选择规格");
                            } else {
                                // The cast is needed because the declared type is List, while
                                // putExtra here needs a Serializable; the runtime object is an
                                // ArrayList.
                                intent.putExtra("propertyData", (Serializable) selectSpecs);
                            }

                            break;
                        case "dispatching"://配送方式
                            List<DispatchingListBean> data = dispatchingAdapter.getData();
                            List<DispatchingListBean> selectData = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isClick()) {
                                    selectData.add(data.get(i));
                                }
                            }

                            if (selectData.isEmpty()) {
                                T.showShort("请选择配送方式");
                            } else {
                                intent.putExtra("propertyData", (Serializable) selectData);
                            }

                            break;
                    }

                    // Finishing only when the extra was added keeps the screen open after a tap
                    // with nothing selected, so the user can pick again.
                    if (intent.hasExtra("propertyData")) {//数据 存在
                        setResult(-1, intent);
                        finish();
                    }


                }
            });
        }

        // Category mode hides the single list and shows the two-pane layout instead.
        switch (propertyType) {
            case "category":
                llCategoryHome.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }


        switch (propertyType) {
            case "dispatching":
                setTitle("配送方式");
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                dispatchingAdapter = new WaresPropertyDispatchingAdapter();
                recyclerView.setAdapter(dispatchingAdapter);

                //主页绑定了哪些配送方式 则应该显示哪些
                String[] distributionTypes = App.getInstance().getShopListBean().getDistributionType().split(",");
                // Each code in the shop's comma-separated list becomes one row, and codes 1, 2 and
                // 3 get a display name while any other code keeps its name unset; for example
                // "1,3" yields two rows.
                List<DispatchingListBean> distributionTypeList = new ArrayList<>();
                for (int i = 0; i < distributionTypes.length; i++) {
                    DispatchingListBean dispatchingListBean = new DispatchingListBean();
                    dispatchingListBean.setDistributionType(distributionTypes[i]);
                    switch (distributionTypes[i]) {
                        case "1":
                            dispatchingListBean.setDistributionName("快递");
                            break;
                        case "2":
                            dispatchingListBean.setDistributionName("到店");
                            break;
                        case "3":
                            dispatchingListBean.setDistributionName("上门");
                            break;
                    }
                    distributionTypeList.add(dispatchingListBean);
                }
                //已经选择的配送方式 自动勾选
                if (getIntent().hasExtra("dispatchingType")) {
                    // Preselection matches the caller's comma-separated values against each row's
                    // display name, not its code; values that match no name are ignored.
                    String _dispatchingType = getIntent().getStringExtra("dispatchingType");
                    String[] split = _dispatchingType.split(",");
                    for (int i = 0; i < split.length; i++) {
                        for (int j = 0; j < distributionTypeList.size(); j++) {
                            if (split[i].equals(distributionTypeList.get(j).getDistributionName())) {
                                distributionTypeList.get(j).setClick(true);
                            }
                        }
                    }
                }
                dispatchingAdapter.setNewData(distributionTypeList);
                break;
            case "spec":
                setTitle("选择规格");
                // Specs are laid out three per row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                specAdapter = new WaresPropertySpecAdapter();
                recyclerView.setAdapter(specAdapter);
                selectSpec();
                break;
            case "grouping":
                setTitle("商品分组");
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                groupingAdapter = new WaresPropertyGroupingAdapter();
                recyclerView.setAdapter(groupingAdapter);
                findItemsGroup();
                break;
            case "category"://商品类目
                setTitle("选择类目");
                rvLevel1.setLayoutManager(new LinearLayoutManager(this));
                level1Adapter = new WaresPropertyCategoryAdapter(true);
                rvLevel1.setAdapter(level1Adapter);
                rvLevel2.setLayoutManager(new LinearLayoutManager(this));
                level2Adapter = new WaresPropertyCategoryAdapter(false);
                rvLevel2.setAdapter(level2Adapter);
                // An empty id with level 1 asks for the top-level categories; the response handler
                // then loads the second level of the first one.
                getCategory("", "1");
                break;
        }


        // Must run after the switch, because initListener only attaches listeners to non-null
        // adapters, that is, those the chosen mode created.
        initListener();

    }

    /**
     * Attaches per-mode click behaviour: limited multi-select for specs, free multi-select for
     * delivery methods, and immediate return for groups and second-level categories.
     */
    private void initListener() {
        if (specAdapter != null) {
            specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WaresSpecBean specBean = specAdapter.getData().get(position);
                    // The tap is applied first and then counted; if the total reaches 3 it is
                    // undone. Example: with two ticked, ticking a third gives clickNum 3, the flag
                    // flips back and a toast shows. Unticking always passes because the count
                    // drops.
                    specBean.setClick(!specBean.isClick());

                    //统计选择的数量
                    List<WaresSpecBean> data = specAdapter.getData();
                    int clickNum = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isClick()) {
                            clickNum++;
                        }
                    }
                    //限制可以选择的数量
                    if (clickNum < 3) {
                        //只刷新当前项
                        specAdapter.notifyItemChanged(position);
                    } else {
                        // Reverts the toggle without a redraw, since the row was never refreshed
                        // with the new state.
                        specBean.setClick(!specBean.isClick());
                        T.showShort("最多选择两种规格");

                    }
                }
            });
        }

        if (groupingAdapter != null) {
            groupingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WaresGroupCategoryBean waresGroupCategoryBean = groupingAdapter.getData().get(position);

                    Intent intent = new Intent();
                    // Grouping is single-select, so the tapped group is returned at once.
                    intent.putExtra("propertyData", waresGroupCategoryBean);
                    setResult(-1, intent);
                    finish();
                }
            });
        }

        if (dispatchingAdapter != null) {
            dispatchingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DispatchingListBean bean = dispatchingAdapter.getData().get(position);
                    //item 本身勾选状态不影响其他
                    dispatchingAdapter.getData().get(position).setClick(!bean.isClick());
                    dispatchingAdapter.notifyItemChanged(position);
                }
            });
        }

        if (level1Adapter != null) {
            level1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //相同选中就不请求了
                    if (position != level1Adapter.getSelectPosition()) {
                        // Tapping the already selected first-level row does nothing, which avoids
                        // a repeated request; otherwise its children load into the second pane and
                        // the row becomes selected.
                        WaresGroupCategoryBean item = level1Adapter.getData().get(position);
                        getCategory(item.getCategory_id(), "2");
                        level1Adapter.setSelectPosition(position);
                    }
                }
            });

            // Registered inside the level1Adapter check because both category adapters are created
            // together in category mode.
            level2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a second-level category ends the screen with that item as the
                    // result.
                    WaresGroupCategoryBean item = level2Adapter.getData().get(position);

                    Intent intent = new Intent();
                    intent.putExtra("propertyData", item);
                    setResult(-1, intent);
                    finish();
                }
            });
        }


    }


    /**
     * Nothing to load here; each mode starts its own request from initUiAndListener.
     */
    @Override
    protected void initData() {

    }


    private void selectSpec() {
        App.getmApi().selectSpec(new HttpSubscriber<List<WaresSpecBean>>() {
            @Override
            public void onNext(List<WaresSpecBean> data) {
                // A null or empty spec list only shows a toast and leaves the grid empty, so the
                // done button will then report that nothing was selected.
                if (data == null || data.isEmpty()) {
                    T.showShort("未设置规格");
                } else {
                    specAdapter.setNewData(data);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void findItemsGroup() {
        // Groups are requested for the current shop's id, and the returned list replaces the
        // adapter data as is.
        App.getmApi().findItemsGroup(new HttpSubscriber<List<WaresGroupCategoryBean>>() {
            @Override
            public void onNext(List<WaresGroupCategoryBean> data) {
                groupingAdapter.setNewData(data);
            }

            @Override
            public void onFinished() {

            }
        }, App.getInstance().getShopListBean().getId());


    }

    //level 1 一级类目 2二级
    private void getCategory(String category_id, String level) {
        // The request map carries the parent category id and the level, both as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", category_id);
        map.put("level", level);
        App.getmApi().getCategory(new HttpSubscriber<List<WaresGroupCategoryBean>>() {
            @Override
            public void onNext(List<WaresGroupCategoryBean> data) {
                // The level captured by this call decides which pane the response fills; a
                // non-empty level 1 result chains a level 2 request for its first item, so the
                // second pane is filled on first load.
                if (level.equals("1")) {
                    level1Adapter.setNewData(data);

                    if (data != null && !data.isEmpty()) {
                        getCategory(data.get(0).getCategory_id(), "2");//默认首个二级存在
                    }
                } else {
                    level2Adapter.setNewData(data);
                }

            }

            @Override
            public void onFinished() {

            }
        }, map);
    }
}
